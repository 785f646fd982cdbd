// Stand-in for the B4XPages library's code module (B4XPages): add, show and close B4X pages, written from the
// app's calls. The work is done by the process's one b4xpagesmanager.
//
// What the launcher Activity `main` calls (its activityBA and BALayout `layout` exist after its first layout):
//   Activity_Create:   if (_mainpage == null) { _mainpage = new b4xmainpage(); _mainpage._initialize(activityBA); }
//                      b4xpages._getpagesmanager(activityBA)._start(activityBA, layout, _mainpage);
//                      (first time: registers it as "MainPage" and shows it: B4XPage_Created(root), B4XPage_Appear;
//                      with the same main page again, in a new Activity: moves the pages there, the top one appears)
//   Activity_KeyPress: return pm._keypress(KeyCode);  back key: B4XPage_CloseRequest of the top page; its
//                      result True closes the page (the previous one appears; the last one stays on the stack and
//                      finishes the Activity, so that the next _start shows it again)
//   Activity_PermissionResult: pm._permissionresult(Permission, Result);  B4XPage_PermissionResult on the top page
//   Activity_Pause / Activity_Resume: pm._background() / pm._foreground();  B4XPage_Background / _Foreground
package br.com.as2.cartaomotivacao;

import anywheresoftware.b4a.BA;

public class b4xpages {
    private static final b4xpagesmanager manager = new b4xpagesmanager();

    public static b4xpagesmanager _getpagesmanager(BA ba) {
        return manager;
    }

    /** The main page: the one that main started the pages with. */
    public static b4xmainpage _mainpage(BA ba) {
        return (b4xmainpage) manager.mainPage();
    }

    /** Shows the page with this id (case does not matter); it goes on top of the stack of shown pages. */
    public static String _showpage(BA ba, String id) {
        manager.show(id);
        return "";
    }

    /** Shows the page with this id; the pages under it leave the stack, so it stays the only one under any it shows. */
    public static String _showpageandremovepreviouspages(BA ba, String id) {
        manager.showAlone(id);
        return "";
    }

    /** Registers a page (an initialized B4X page class) under an id; it is created when first shown. */
    public static String _addpage(BA ba, String id, Object page) {
        manager.add(id, page);
        return "";
    }

    /** Closes the given page and shows the app's main page: the first page that the main page added. */
    public static String _showmainpage(BA ba, Object page) {
        manager.showMain(page);
        return "";
    }
}
