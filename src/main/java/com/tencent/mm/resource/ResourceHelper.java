/*
 * Static resource access that sends each lookup to an installed IResourceLoader when one is set,
 * and otherwise to the Context's own Resources. It also caches the display density and converts
 * between dp and pixels with it.
 */
package com.tencent.mm.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.tencent.mm.sdk.platformtools.MMApplicationContext;

public final class ResourceHelper {
	public static interface IResourceLoader {
		public abstract int getColor(Context context, int id);

		public abstract ColorStateList getColorStateList(Context context, int id);

		public abstract Drawable getDrawable(Context context, int id);

		public abstract String getString(int id);

		public abstract int getDimensionPixelSize(int id);
		
		public abstract Drawable getDrawableForDensity(int id,int density);

	}

	private ResourceHelper() {
	}

	/**
	 * Null means no loader, so every getter reads from the Context it is given.
	 */
	private static IResourceLoader loader;
	private static float density = -1;

	public static int getColor(Context context, int id) {
		if (loader == null) {
			return context.getResources().getColor(id);
		} else {
			return loader.getColor(context, id);
		}
	}

	public static ColorStateList getColorStateList(Context context, int id) {
		if (loader == null) {
			return context.getResources().getColorStateList(id);
		} else {
			return loader.getColorStateList(context, id);
		}
	}

	public static
	Drawable getDrawable(Context context, int id) {
		if (loader == null) {
			return context.getResources().getDrawable(id);
		} else {
			return loader.getDrawable(context, id);
		}
	}
	
	/**
	 * When a loader is set, the Context argument is ignored here and in getString.
	 */
	public static int getDimensionPixelSize(Context context, int id){
		if (loader == null) {
			return context.getResources().getDimensionPixelSize(id);
		} else {
			return loader.getDimensionPixelSize(id);
		}
	}

	public static String getString(Context context, int id) {
		if (loader == null) {
			return context.getResources().getString(id);
		} else {
			return loader.getString(id);
		}
	}
	
	public static float getDensity(Context context) {
		if(null == context) {
			context = MMApplicationContext.getContext();
		}
		// Density is read only once, with -1 marking it unset. Later calls return the cached value
		// even when given another Context.
		if (density < 0) {
			density = context.getResources().getDisplayMetrics().density;
		}
		return density;
	}
	
	public static int fromDPToPix (Context context,int dp) {
		// The product is rounded: density 1.5 and 3 dp give 4.5, which becomes 5 pixels.
		return Math.round(getDensity(context) * dp);
	}
	
	public static int fromPixToDP (Context context,int pix) {
		// This is float division before rounding: 5 pixels at density 2 give 2.5, which becomes 3
		// dp.
		return Math.round(pix / getDensity(context));
	}
}
