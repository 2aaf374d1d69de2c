/*
 * Builds the filter box's size grid, category grid and price-range view in a plain Robolectric
 * activity and checks what they show and what they report. setUp gives the activity an AppCompat
 * theme and a FrameLayout root. layout() adds a view to that root and measures and lays it out at
 * 1080 px wide, so the grids have placed cells before any assertion. cell() finds a cell by its
 * text and markOf() finds the selected mark in that cell's parent; the tests then check the marks,
 * the listeners and the order of the reported prices.
 */
package com.jalsalia.vshhc.sale.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.response.CategoryModel;
import com.jalsalia.vshhc.sale.model.response.V2CategorySize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The category filter box: the size grid and the category grid mark what the owner selected and
 * report taps; the price range reports both prices, highest first, as the box's view model expects.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryFilterBoxTest {
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Applied before any box view is constructed, because theme attributes are resolved when a
        // view inflates its layout.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    private void layout(View view) {
        // Exactly 1080 wide and at most 4000 high, so views with wrap_content height get a bounded
        // measure; measure and layout run by hand because the test never waits for a frame.
        root.addView(view, new FrameLayout.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, 4000);
    }

    private static View cell(View grid, String text) {
        List<View> found = new ArrayList<>();
        // findViewsWithText needs an ArrayList<View>, and the double cast passes the same list
        // through. Matching is by contained text, ignoring case, so the one-match assertion also
        // fails when a second cell's label contains the searched text.
        grid.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    private static View markOf(View cell) {
        // The mark is a sibling of the text cell inside the item layout, so it is looked up from
        // the cell's parent.
        return ((View) cell.getParent()).findViewById(R.id.item_recy_category_grid_selected);
    }

    @Test
    public void sizeGridMarksTheSelectedSizesAndReportsTaps() {
        BoxCategorySizeView sizes = new BoxCategorySizeView(activity);
        List<V2CategorySize> picked = new ArrayList<>();
        sizes.setOnSizeSelectListener(picked::add);
        List<V2CategorySize> list = new ArrayList<>();
        list.add(V2CategorySize.ALL);
        list.add(new V2CategorySize("M", "M"));
        list.add(new V2CategorySize("L", "L"));
        // Data and selection are set separately; the selection is a map keyed by size id, and the
        // test puts in a fresh "M" object, so the grid cannot match on object identity.
        sizes.setData(list);
        Map<String, V2CategorySize> selected = new LinkedHashMap<>();
        selected.put("M", new V2CategorySize("M", "M"));
        sizes.setSelectSizes(selected);
        layout(sizes);

        assertEquals(View.VISIBLE, markOf(cell(sizes, "M")).getVisibility());
        assertEquals(View.GONE, markOf(cell(sizes, "L")).getVisibility());
        assertTrue(cell(sizes, "M").isSelected());

        // a tap only reports; the mark follows the owner's next setSelectSizes
        cell(sizes, "L").performClick();
        assertEquals("L", picked.get(0).sizeId);
        assertEquals(View.GONE, markOf(cell(sizes, "L")).getVisibility());
    }

    @Test
    public void categoryGridShowsTwoRowsAndMoreOnlyWhenThereAreMore() {
        BoxCategoryAllView all = new BoxCategoryAllView(activity);
        // A one-element array so the lambda can count taps on More.
        int[] more = {0};
        List<CategoryModel> picked = new ArrayList<>();
        all.setOnClickMoreListener(() -> more[0]++);
        all.setOnCategorySelectListener(picked::add);
        List<CategoryModel> categories = new ArrayList<>();
        // Eight categories, more than two rows of three can hold: six are shown, 分类7 and 分类8 are
        // not, and More is visible.
        for (int i = 1; i <= 8; i++) {
            CategoryModel c = new CategoryModel();
            c.categoryId = "c" + i;
            c.name = "分类" + i;
            categories.add(c);
        }
        all.setData(categories);
        layout(all);

        View moreButton = all.findViewById(R.id.box_category_all_more);
        assertEquals(View.VISIBLE, moreButton.getVisibility());
        List<View> seventh = new ArrayList<>();
        all.findViewsWithText((ArrayList<View>) (List<?>) seventh, "分类7", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("only two rows of three are shown", seventh.isEmpty());
        moreButton.performClick();
        assertEquals(1, more[0]);
        cell(all, "分类2").performClick();
        assertEquals("c2", picked.get(0).categoryId);

        // Exactly six fit in two rows, so More is hidden; setData alone updates it, with no new
        // layout pass.
        all.setData(categories.subList(0, 6));
        assertEquals(View.GONE, moreButton.getVisibility());
    }

    @Test
    public void priceRangeReportsHighestFirst() {
        BoxCategoryPriceRangeView range = new BoxCategoryPriceRangeView(activity);
        List<String[]> changes = new ArrayList<>();
        // The listener gets max first, then min.
        range.setOnValueChangeListener((max, min) -> changes.add(new String[]{max, min}));
        layout(range);
        ((EditText) range.findViewById(R.id.box_category_price_min)).setText("100");
        ((EditText) range.findViewById(R.id.box_category_price_max)).setText("300");
        // Each setText may report a change, so only the last reported pair is checked: after min
        // 100 is typed and then max 300, it comes as 300, 100.
        String[] last = changes.get(changes.size() - 1);
        assertEquals("300", last[0]);
        assertEquals("100", last[1]);

        // setData takes max then min; it fills the fields and also reports the change, whose min
        // is 200.
        range.setData("500", "200");
        assertEquals("500", ((TextView) range.findViewById(R.id.box_category_price_max)).getText().toString());
        assertEquals("200", changes.get(changes.size() - 1)[1]);
    }
}
