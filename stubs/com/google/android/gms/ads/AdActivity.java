// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry
// does not serve: a load gives a blank ad, showing a full-screen ad runs its callbacks, nothing is drawn.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity a full-screen ad would show in; the stand-in never starts it. */
public class AdActivity extends Activity {
}
