/*
 * Shows the images in the user's card library folder in a separate window, one image per page of a
 * pager. Initialize builds the form from the "CardGallery" layout and owns it to the parent form.
 * Show opens the form and then fills the pager, so the folder button reads "Loading..." until
 * loading ends. Each pane is an ImageView tagged with its file name. Page changes put that name in
 * the title, and resizes re-size and re-centre every pane.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cardgallery extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection for the first instance only; every later
     * instance's BA reuses the same map.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is created only on this instance's first initialization; later calls keep the
        // existing one.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("anime.ygo.cm", "anime.ygo.cm.cardgallery", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
                
        }
        // Both branches run Class_Globals, which replaces fx, frm, the button and the pager with
        // new wrappers. This must happen before Initialize uses frm.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", anime.ygo.cm.cardgallery.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnshowfolder = null;
    /**
     * PageChanged, Resize and LoadCards cast every pane to ImageView, so the pager must hold only
     * ImageViews.
     */
    public anywheresoftware.b4j.objects.PaginationWrapper _cardpager = null;
    public b4j.example.cssutils _cssutils = null;
    public b4j.example.dateutils _dateutils = null;
    public anime.ygo.cm.main _main = null;
    public anime.ygo.cm.config _config = null;
    public anime.ygo.cm.export _export = null;
    public anime.ygo.cm.settemplate _settemplate = null;
    public anime.ygo.cm.setattribute _setattribute = null;
    public anime.ygo.cm.searchcards _searchcards = null;
    public anime.ygo.cm.setlevel _setlevel = null;
    public anime.ygo.cm.initiatelink _initiatelink = null;
    public anime.ygo.cm.reporting _reporting = null;
    public anime.ygo.cm.transfermode _transfermode = null;
    public anime.ygo.cm.httputils2service _httputils2service = null;
    public anime.ygo.cm.xuiviewsutils _xuiviewsutils = null;
/**
 * Builds the folder URI without a trailing separator, unlike the path LoadCards builds, and hands
 * it to the system viewer.
 */
public String  _btnshowfolder_click() throws Exception{
 //BA.debugLine="Private Sub btnShowFolder_Click";
 //BA.debugLine="fx.ShowExternalDocument(File.GetUri(main.DirUser";
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(_main._diruserdefault(),"AYGO Java"+_main._dir()+"Card Library"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes the window explicitly when the user asks to close it.
 */
public String  _cardgallery_closerequest(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ewd) throws Exception{
 //BA.debugLine="Private Sub CardGallery_CloseRequest (EventData As";
 //BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLine="End Sub";
return "";
}
/**
 * The page number is used directly as a zero-based index into Panes. For example, with panes for
 * a.png, b.png and c.png, page 2 gives the title "Card Gallery | c.png".
 */
public String  _cardpager_pagechanged(int _newpagenumber) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper _element = null;
 //BA.debugLine="Private Sub cardPager_PageChanged (NewPageNumber A";
 //BA.debugLine="Dim element As ImageView";
_element = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLine="element = cardPager.Panes.Get(NewPageNumber)";
_element = (anywheresoftware.b4j.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ImageViewWrapper(), (javafx.scene.image.ImageView)(_cardpager.getPanes().Get(_newpagenumber)));
 //BA.debugLine="frm.Title = \"Card Gallery | \" & element.Tag";
_frm.setTitle("Card Gallery | "+BA.ObjectToString(_element.getTag()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Picks one of four sizes from the new pager size, and all four keep a height/width ratio of
 * 1.4575. A width under 300 gives 100x145.75, and a width under 800 gives about 266.7x388.7. Width
 * 1200 with height 900 still gives 400x583, because height <= 1000 is enough for that case. Width
 * 1200 with height 1100 reaches the last branch and gives 600x874.5. That branch's test is always
 * true once reached, so every pane is resized.
 */
public String  _cardpager_resize(double _width,double _height) throws Exception{
int _n = 0;
anywheresoftware.b4j.objects.ImageViewWrapper _element = null;
 //BA.debugLine="Private Sub cardPager_Resize(Width As Double, Heig";
 //BA.debugLine="Dim element As ImageView";
_element = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLine="For n = 0 To cardPager.Panes.Size-1";
{
final int step4 = 1;
// With no panes the limit is -1, so the loop body never runs.
final int limit4 = (int) (_cardpager.getPanes().getSize()-1);
_n = (int) (0) ;
// The step is the constant 1, so only the upward test applies. After sizing, each pane is centred
// with left = pager width / 2 - image width / 2, and the same for top and height.
for (;(step4 > 0 && _n <= limit4) || (step4 < 0 && _n >= limit4) ;_n = ((int)(0 + _n + step4))  ) {
 //BA.debugLine="element = cardPager.Panes.Get(n)";
_element = (anywheresoftware.b4j.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ImageViewWrapper(), (javafx.scene.image.ImageView)(_cardpager.getPanes().Get(_n)));
 //BA.debugLine="If Width < 300 Then";
if (_width<300) { 
 //BA.debugLine="element.SetSize(100, 145.75)";
_element.SetSize((int) (100),(double) (145.75));
 }else if(_width<800) { 
 //BA.debugLine="element.SetSize(800/3, 583*2/3)";
_element.SetSize((double) (800/(double)3),(double) (583*2/(double)3));
 }else if(_width<1000 || _height<=1000) { 
 //BA.debugLine="element.SetSize(1200/3, 583)";
_element.SetSize((double) (1200/(double)3),(double) (583));
 }else if(_width>=1000 && _height>1000) { 
 //BA.debugLine="element.SetSize(1800/3, 583*3/2)";
_element.SetSize((double) (1800/(double)3),(double) (583*3/(double)2));
 };
 //BA.debugLine="element.Left = cardPager.Width/2 - element.Width/";
_element.setLeft(_cardpager.getWidth()/(double)2-_element.getWidth()/(double)2);
 //BA.debugLine="element.Top = cardPager.Height/2 - element.Height";
_element.setTop(_cardpager.getHeight()/(double)2-_element.getHeight()/(double)2);
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per initialization through innerInitialize, never from the event handlers.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLine="Private btnShowFolder As Button";
_btnshowfolder = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLine="Private cardPager As Pagination";
_cardpager = new anywheresoftware.b4j.objects.PaginationWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Must run before Show, since innerInitialize creates the BA and the globals that frm.Initialize
 * here depends on.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parentfrm,int _width,int _height) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(ParentFrm As Form, Width As";
 //BA.debugLine="frm.Initialize(\"CardGallery\", Width, Height)";
_frm.Initialize(ba,"CardGallery",_width,_height);
 //BA.debugLine="frm.Title = \"Card Gallery\"";
_frm.setTitle("Card Gallery");
 //BA.debugLine="frm.SetFormStyle(\"DECORATED\")";
_frm.SetFormStyle("DECORATED");
 //BA.debugLine="frm.RootPane.LoadLayout(\"CardGallery\")";
_frm.getRootPane().LoadLayout(ba,"CardGallery");
 //BA.debugLine="frm.SetOwner(ParentFrm)";
_frm.SetOwner(_parentfrm);
 //BA.debugLine="btnShowFolder.Text = \"Loading...\"";
_btnshowfolder.setText("Loading...");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns True after every non-directory file has become a page, or False if any step throws. On
 * both paths the button text is restored.
 */
public boolean  _loadcards() throws Exception{
String _path = "";
anywheresoftware.b4a.objects.collections.List _files = null;
int _n = 0;
anywheresoftware.b4j.objects.ImageViewWrapper _imgview = null;
anywheresoftware.b4j.objects.ImageViewWrapper _element = null;
 //BA.debugLine="Private Sub LoadCards() As Boolean";
 //BA.debugLine="Dim path As String";
_path = "";
 //BA.debugLine="Try";
try { //BA.debugLine="path = main.DirUserDefault & main.Dir & \"AYGO Java";
// The path ends with a separator so that file names from ListFiles can be appended directly when
// loading images.
_path = _main._diruserdefault()+_main._dir()+"AYGO Java"+_main._dir()+"Card Library"+_main._dir();
 //BA.debugLine="Dim files As List = File.ListFiles(path)";
_files = new anywheresoftware.b4a.objects.collections.List();
// ListFiles gives bare names, not full paths. Subfolders are filtered out below by IsDirectory.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_path);
 //BA.debugLine="Log(files.Size)"; 
anywheresoftware.b4a.keywords.Common.LogImpl("45767172",BA.NumberToString(_files.getSize()),0);
 //BA.debugLine="For n = 0 To files.Size-1";
{
final int step7 = 1;
final int limit7 = (int) (_files.getSize()-1);
_n = (int) (0) ;
// Each pane is added before its image loads and starts at the 400x583 size, whatever the pager's
// current size. It is centred against the pager's width at this moment, and its tag is the bare
// file name that the title uses.
for (;(step7 > 0 && _n <= limit7) || (step7 < 0 && _n >= limit7) ;_n = ((int)(0 + _n + step7))  ) {
 //BA.debugLine="If File.IsDirectory(path, files.Get(n)) = False";
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.IsDirectory(_path,BA.ObjectToString(_files.Get(_n))))) { 
 //BA.debugLine="Dim imgView As ImageView";
_imgview = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLine="imgView.Initialize(\"\")";
_imgview.Initialize(ba,"");
 //BA.debugLine="cardPager.Panes.Add(imgView.Object)";
_cardpager.getPanes().Add(_imgview.getObject());
 //BA.debugLine="imgView.Style = \"-fx-effect: dropshadow(three-";
_imgview.setStyle("-fx-effect: dropshadow(three-pass-box, black, 20, 0, 0, 0);");
 //BA.debugLine="imgView.SetImage(fx.LoadImage(path & files.Get(n), \"\"))";
_imgview.SetImage((javafx.scene.image.Image)(_fx.LoadImage(_path+BA.ObjectToString(_files.Get(_n)),"").getObject()));
 //BA.debugLine="imgView.SetSize(1200/3, 583)";
_imgview.SetSize((double) (1200/(double)3),(double) (583));
 //BA.debugLine="imgView.Left = cardPager.Width/2 - imgView.Wid";
_imgview.setLeft(_cardpager.getWidth()/(double)2-_imgview.getWidth()/(double)2);
 //BA.debugLine="imgView.Top = cardPager.Height/2 - imgView.Hei";
_imgview.setTop(_cardpager.getHeight()/(double)2-_imgview.getHeight()/(double)2);
 //BA.debugLine="imgView.Tag = files.Get(n)";
_imgview.setTag(_files.Get(_n));
 };
 }
};
 //BA.debugLine="cardPager.PageIndicatorCount = cardPager.Panes.Size";
_cardpager.setPageIndicatorCount(_cardpager.getPanes().getSize());
 //BA.debugLine="Dim element As ImageView";
_element = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLine="element = cardPager.Panes.Get(0)";
_element = (anywheresoftware.b4j.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ImageViewWrapper(), (javafx.scene.image.ImageView)(_cardpager.getPanes().Get((int) (0))));
 //BA.debugLine="frm.Title = \"Card Gallery | \" & element.Tag";
_frm.setTitle("Card Gallery | "+BA.ObjectToString(_element.getTag()));
 //BA.debugLine="btnShowFolder.Text = \"Open Library Folder\"";
_btnshowfolder.setText("Open Library Folder");
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e22) {
			// Reached when listing or loading throws, or when the folder had no files and pane 0
			// cannot be fetched. Panes added before the failure stay in the pager.
			ba.setLastException(e22); //BA.debugLine="Log(LastException)";
// Logs the stored exception rather than rethrowing, so Show never sees the failure.
anywheresoftware.b4a.keywords.Common.LogImpl("45767194",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 //BA.debugLine="btnShowFolder.Text = \"Open Library Folder\"";
_btnshowfolder.setText("Open Library Folder");
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 //BA.debugLine="End Sub";
return false;
}
/**
 * The form is shown first, so the window appears with "Loading..." while LoadCards runs.
 * LoadCards's Boolean result is ignored.
 */
public String  _show() throws Exception{
 //BA.debugLine="Public Sub Show";
 //BA.debugLine="frm.Show";
_frm.Show();
 //BA.debugLine="LoadCards";
_loadcards();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Other modules can call only Show through this dispatch. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that the called sub can read it as its Sender.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
