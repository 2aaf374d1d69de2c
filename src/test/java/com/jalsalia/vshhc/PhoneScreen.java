/*
 * Simulates a finger on a Robolectric window and audits a laid-out view tree for things a user
 * could not see or reach. touch sends a real down and up pair through the root's
 * dispatchTouchEvent, then follows each view group's private first-touch-target chain to learn
 * which view took the down. check draws the whole window into one bitmap and walks the tree,
 * testing each shown view's window rectangle against the screen, against the topmost drawing view
 * at its centre, and against the pixels beneath it. save writes that picture and an indented list
 * of view places to target/phone, followed by the faults check finds.
 */
package com.jalsalia.vshhc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A phone of 360 x 740 dp (run with {@link #QUALIFIERS}): checks what a user sees of a screen and touches its
 * controls as a finger does, through the window's own touch dispatch.
 */
public final class PhoneScreen {
    public static final String QUALIFIERS = "w360dp-h740dp-port-xhdpi";

    private PhoneScreen() {
    }

    /** Touches the view's centre; fails if it is not shown, 0 px, off the screen or another view takes the touch. */
    public static void touch(View view) {
        // Idles first so pending layout and posted work are done before any size or position is
        // read.
        ShadowLooper.idleMainLooper();
        String name = describe(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        View root = view.getRootView();
        int[] at = new int[2];
        // Window coordinates share the root's coordinate space, so the centre can be sent to the
        // root unchanged.
        view.getLocationInWindow(at);
        // A 100x40 px view at (20, 300) is touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The root's size is the screen, and a centre outside it could not be touched.
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The touch-target chain is read between down and up because it is reset when the gesture
        // ends.
        root.dispatchTouchEvent(down);
        View target = root;
        // mFirstTouchTarget is a ViewGroup's record of the child that took the down. Following
        // each target's child field walks to the deepest view that claimed the touch, stopping at
        // a plain view or at a group with no target, which handled the touch itself.
        for (Object touch; target instanceof ViewGroup
                && (touch = ReflectionHelpers.getField(target, "mFirstTouchTarget")) != null; ) {
            target = ReflectionHelpers.getField(touch, "child");
        }
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // The touch reaches the view when the taker is the view or lies inside it. For a view that
        // is not clickable, such as a label, it also counts when the taker is an ancestor holding
        // it, for example a clickable row.
        boolean reached = target == view || within(target, view) || (!view.isClickable() && within(view, target));
        assertTrue(name + " is not reached by a touch: " + describe(target) + " takes it", reached);
        ShadowLooper.idleMainLooper();
    }

    /** Lists what the user can't see or use on an activity's window. */
    public static List<String> check(Activity activity) {
        // Idles so the window is laid out with its latest state before it is drawn.
        ShadowLooper.idleMainLooper();
        return check(activity.getWindow().getDecorView());
    }

    /** The faults of a laid-out window: shown views that are 0 px, off the screen, covered or blank. */
    public static List<String> check(View root) {
        List<String> faults = new ArrayList<>();
        // The window is drawn once, and every view's pixel test reads this single picture.
        Bitmap picture = draw(root);
        collect(root, root, picture, faults);
        return faults;
    }

    /** Saves a picture of the window and a list of each shown view's place, for a person to look at. */
    public static void save(View root, String name) throws Exception {
        // A relative path, so it resolves against the working directory of the test run.
        File dir = new File("target/phone");
        dir.mkdirs();
        Bitmap picture = draw(root);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            // The place list comes first, then one FAULT line per fault from a fresh check, which
            // draws the window again.
            dump(root, 0, out);
            for (String fault : check(root)) {
                out.println("FAULT " + fault);
            }
        }
    }

    private static Bitmap draw(View root) {
        // Math.max(1, …) keeps createBitmap from failing on a window that is not laid out yet and
        // still has 0 width or height.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    private static void dump(View view, int depth, PrintWriter out) {
        // Views that are invisible or gone are left out, together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect place = place(view);
        // Pixels are divided by density to print dp; at xhdpi a 200 px wide view prints as 100 dp.
        float dp = view.getResources().getDisplayMetrics().density;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(describe(view)).append(String.format(" [%d,%d %dx%d dp]", Math.round(place.left / dp),
                Math.round(place.top / dp), Math.round(view.getWidth() / dp), Math.round(view.getHeight() / dp)));
        // " tap" marks a view that has a click listener.
        if (view.hasOnClickListeners()) {
            line.append(" tap");
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }

    private static void collect(View root, View view, Bitmap picture, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // used means the view or something under it is meant to be seen or used; only such views
        // are reported for their size or position.
        boolean used = shows(view);
        Rect place = place(view);
        // A list's row, header or footer that its code folds to 0 px is hidden on purpose.
        boolean row = view.getParent() instanceof AbsListView || view.getParent() instanceof RecyclerView;
        // Checked before the size fault, so a folded row is not reported and its children are not
        // visited.
        if (row && (view.getWidth() <= 0 || view.getHeight() <= 0)) {
            return;
        }
        // A 0 px view is reported once and its children are skipped, since their places would
        // fault too.
        if (used && (view.getWidth() <= 0 || view.getHeight() <= 0)) {
            faults.add(describe(view) + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            return;
        }
        // A view under any scrolling container can rightly lie beyond the screen, so the screen
        // and cover checks skip it.
        boolean scrolled = scrolled(view);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        if (used && !scrolled && !Rect.intersects(screen, place)) {
            faults.add(describe(view) + " is off the screen at " + place.toShortString());
            return;
        }
        // One pixel of slack absorbs rounding: on a 720 px wide screen a right edge at 721 passes
        // and one at 722 is reported.
        if (used && !scrolled && (place.right > screen.right + 1 || place.bottom > screen.bottom + 1)) {
            faults.add(describe(view) + " runs off the screen at " + place.toShortString());
        }
        if (!scrolled && Rect.intersects(screen, place)) {
            // Only the on-screen part is judged: its centre picks the topmost view, and its pixels
            // are tested for a single colour.
            Rect seen = new Rect(place);
            seen.intersect(screen);
            View top = topmost(root, seen.centerX(), seen.centerY());
            // Covered only when the view has text or a click listener and the topmost drawer at
            // that centre is neither inside the view nor one of its ancestors. A parent's
            // background and the view's own children therefore never count as covers. The else-if
            // chain gives each view at most one of these three faults.
            if ((hasText(view) || view.hasOnClickListeners()) && top != null && top != view
                    && !within(top, view) && !within(view, top)) {
                faults.add(describe(view) + " is covered by " + describe(top));
            } else if (hasText(view) && seen.width() > 2 && seen.height() > 2 && plain(picture, seen)) {
                faults.add(describe(view) + " shows no text (its colour is its background's)");
            } else if (view.hasOnClickListeners() && !hasText(view) && !hasImage(view) && seen.width() > 2
                    && seen.height() > 2 && plain(picture, seen)) {
                faults.add(describe(view) + " is a control with no word or image");
            }
        }
        if (view instanceof ViewGroup) {
            // Children are still visited after a cover or blank fault, but not after a 0 px or
            // off-screen fault, which return earlier.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), picture, faults);
            }
        }
    }

    /** The last-drawn shown view at that point that draws something of its own (a background, text or image). */
    private static View topmost(View view, int x, int y) {
        // Children are tried from last to first because later children draw on top. A group is
        // returned only when none of its children at that point draws anything.
        if (view.getVisibility() != View.VISIBLE || !place(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = topmost(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A background with alpha 0 does not count as drawing, and an ImageView counts only when
        // it has a drawable; && binds tighter than ||.
        boolean draws = view.getBackground() != null && view.getBackground().getAlpha() > 0 || hasText(view)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        return draws ? view : null;
    }

    /** Whether the view is, or holds, a text, a control or a list with rows: something the user is to see or use. */
    private static boolean shows(View view) {
        // A RecyclerView without an adapter counts as empty, and an AbsListView counts only once
        // it has rows.
        if (hasText(view) || view.hasOnClickListeners()
                || view instanceof AbsListView && ((AbsListView) view).getCount() > 0
                || view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return true;
        }
        // Otherwise any visible descendant that shows something makes the view used, so a layout
        // that holds a button counts.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && shows(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean plain(Bitmap picture, Rect area) {
        // Every pixel is compared with the top-left one, and one difference means something was
        // drawn; text in its background's colour leaves the area all one colour. The loop bounds
        // also keep the reads inside the picture.
        int first = picture.getPixel(area.left, area.top);
        for (int y = area.top; y < area.bottom && y < picture.getHeight(); y += 1) {
            for (int x = area.left; x < area.right && x < picture.getWidth(); x += 1) {
                if (picture.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean hasText(View view) {
        // Text made only of whitespace counts as no text.
        return view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
    }

    private static boolean hasImage(View view) {
        // Any background counts here, even a transparent one, unlike in topmost.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null || view.getBackground() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A visible child with text or an image also counts, so a clickable layout that
                // holds an icon is not an empty control.
                if (child.getVisibility() == View.VISIBLE && (hasText(child) || hasImage(child))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean scrolled(View view) {
        // Any ancestor that is a scrolling container, pager or web view, or that is scrolled by a
        // nonzero offset, makes the view's place depend on scrolling.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof AbsListView
                    || parent instanceof RecyclerView || parent instanceof ViewPager || parent instanceof HorizontalScrollView
                    || parent instanceof WebView || ((View) parent).getScrollX() != 0 || ((View) parent).getScrollY() != 0) {
                return true;
            }
        }
        return false;
    }

    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The size is the view's own width and height, with no scale applied.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether view lies inside group (or is it). */
    private static boolean within(View view, View group) {
        // Climbs the parent chain until it reaches a parent that is not a View, such as the
        // window's view root.
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String id = "";
        // Falls back to the numeric id when the resource name cannot be resolved.
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The quoted text, with its leading space, is cut to 28 characters and closed with an
        // ellipsis and a quote once it exceeds 30.
        return view.getClass().getSimpleName() + id + (text.length() > 30 ? text.substring(0, 28) + "…\"" : text);
    }
}
