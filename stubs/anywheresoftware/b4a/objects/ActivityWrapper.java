// Stand-in for the B4A runtime's ActivityWrapper: the Activity and its root layout (the BALayout set as content view).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper {
    private BA ba;

    public ActivityWrapper(BA ba, String name) {
        this.ba = ba;
    }

    private ViewGroup root() {
        ViewGroup content = (ViewGroup) ba.activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(0);
    }

    public void Finish() { ba.activity.finish(); }

    public LayoutValues LoadLayout(String LayoutFile, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(root(), LayoutFile, ba);
    }

    public void reinitializeForShell(BA ba, String name) {
        this.ba = ba;
    }
}
