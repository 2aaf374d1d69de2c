/*
 * Engine the factory returns for Platform.QQ; its share method has an empty body.
 */
package com.jalsalia.vshhc.base.share;

import android.content.Context;

final class QQEngine implements Engine {

    QQEngine() {
    }

    @Override
    public void share(Context context, IShareObject shareObject, int type) {
    }
}
