// Stands in for com.androidquery.AQuery of the app's android-query fork (android-query 0.25.9
// plus members the fork added): the served class lacks the no-argument constructor.
package com.androidquery;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.androidquery.util.AQUtility;

public class AQuery extends AbstractAQuery<AQuery> {
    { policy(0); }  // the default cache policy (the served class leaves it unset until its first request)

    /**
     * An AQuery on the application context AQuery was last given.
     */
    public AQuery() {
        super(AQUtility.getContext());
    }

    public AQuery(Activity act) {
        super(act);
    }

    public AQuery(View root) {
        super(root);
    }

    public AQuery(Context context) {
        super(context);
    }

    public AQuery(Activity act, View root) {
        super(act, root);
    }
}
