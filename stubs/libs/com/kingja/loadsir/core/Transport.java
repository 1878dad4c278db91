// Stand-in for the LoadSir library, which the registry does not serve: only the members the app
// calls or overrides.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Changes a state page's view, e.g. its hint text. */
public interface Transport {
    void order(Context context, View view);
}
