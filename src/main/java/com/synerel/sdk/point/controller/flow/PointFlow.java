/*
 * Opens the point module by starting PointEntryActivity from the given context with an explicit
 * intent that carries no extras.
 */
package com.synerel.sdk.point.controller.flow;

import android.content.Context;
import android.content.Intent;

import com.synerel.sdk.point.ui.activity.PointEntryActivity;

/**
 * SDK流程管理
 *
 */
public class PointFlow implements IPointFlow {

	@Override
	public void enterPoint(Context context) {
		Intent intent=new Intent(context, PointEntryActivity.class);
		context.startActivity(intent);
	}
}
