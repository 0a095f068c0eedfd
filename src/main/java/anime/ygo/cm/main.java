/*
 * Runs the JavaFX card maker window. start sets up the framework, runs every module's globals once
 * and raises appstart, which loads the tabs, stacks the card layers on pane1, reads or creates the
 * settings file and wires drag and drop. Most other methods are UI event handlers that write to
 * the shared static widgets and to state held by sibling modules such as config, setattribute,
 * setlevel, settemplate and searchcards. ATK and DEF values appear either as plain labels or as
 * text drawn on a canvas pane and snapshotted into an image view. Update checks, dark mode and
 * command-line actions finish later, through an HTTP job result or a resumable state machine.
 */
package anime.ygo.cm;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ChoiceBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;
import anywheresoftware.b4j.objects.SliderWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.WebViewWrapper;
import anywheresoftware.giuseppe.salvi.toast.ToastMessageShowWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;
import b4j.example.jnotifications;

import javafx.application.Application;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.TextAlignment;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application{

	/**
	 * Mutable integer pair, used here for the card art's base width and height; x and y stay 0
	 * until they are set.
	 */
	public static class _point{
		public boolean IsInitialized;
		public int x;
		public int y;
		/**
		 * Marks the point initialized and zeroes both coordinates; createpoint calls this before
		 * it writes x and y.
		 */
		public void Initialize() {
			IsInitialized = true;
			x = 0;
			y = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	/**
	 * Handles a drop onto the add-icon overlay, after logging each data id on the drag. A direct
	 * image, or the first of the dropped files, becomes the card art only when its width and
	 * height are both above 0, and the overlay is hidden then. A URL is only logged, though the
	 * overlay is still hidden. Every branch marks the drop completed.
	 */
	public static String _addicon_dragdropped (dragevent _e) throws Exception{
		String[] _s = null;
		String _ss = "";
		_s = _e._getdataids();
		{
			final String[] group10 = _s;
			final int groupLen10 = group10.length
			;int index10 = 0;
			;
			for (; index10 < groupLen10;index10++){
				_ss = group10[index10];
				Common.LogImpl("41048578",_ss,0);
			}
		}
;
		dragboard _b = _e._getdragboard();
		if (_b._hasimage()){
			ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
			_img = _b._getimage();
			if (_img!= null){
				if ((double) (_img.getHeight())>0 && (double) (_img.getWidth())>0) {
					// The image is fetched from the dragboard again here rather than taken from
					// img.
					_cardimage.SetImage((javafx.scene.image.Image)(_b._getimage().getObject()));
					_addicon.setVisible(false);
				};
			};
			_e._setdropcompleted(true);
		}
		else if (_b._hasfiles()){
			// Only index 0 of the file list is read; any further dropped files are ignored.
			String _path = BA.ObjectToString(_b._getfiles().Get((int) (0)));
			ImageViewWrapper.ImageWrapper _imgfiles = new ImageViewWrapper.ImageWrapper();
			// An empty directory with the full path as the file name loads the file straight from
			// that path.
			_imgfiles.Initialize("",_path);
			if (_imgfiles!= null){
				if ((double) (_imgfiles.getHeight())>0 && (double) (_imgfiles.getWidth())>0) {
					_cardimage.SetImage((javafx.scene.image.Image)(_imgfiles.getObject()));
					_addicon.setVisible(false);
				};
			};
			_e._setdropcompleted(true);
		}
		else if (_b._hasurl()){
			Common.LogImpl("41048609","URL Found " +_b._geturl(),0);
			_addicon.setVisible(false);
			_e._setdropcompleted(true);
		}
		else {
			_e._setdropcompleted(true);
		};
		return "";
	}
	/**
	 * Decides whether the add icon accepts a drag, offering copy mode; returning without calling
	 * accepttransfermodes rejects it. Images are accepted at once. A file list is accepted when
	 * any one path ends in .jpg or .png, so a drag of "a.txt" and "b.png" together is accepted.
	 */
	public static String _addicon_dragover (dragevent _e) throws Exception{
		String _path = "";
		if (_e._getdragboard()._hasimage()){
			_e._accepttransfermodes((Object[])(_transfermode._copy));
			return "";
		}
		if (_e._getdragboard()._hasfiles()){
			boolean _found = false;
			_found = false;
			BA.IterableList group4 = _e._getdragboard()._getfiles();
			final int groupLen4 = group4.getSize()
			;int index4 = 0;
			;
			for (; index4 < groupLen4;index4++){
				_path = BA.ObjectToString(group4.Get(index4));
				if (_path.endsWith(".jpg")){
					_found = true;
				};
				if (_path.endsWith(".png")){
					_found = true;
				};
			}
;
			// After a matching file the method returns at once, so the URL test below runs only
			// when no file matched.
			if (_found){
				_e._accepttransfermodes((Object[])(_transfermode._copy));
				return "";
			};
		}
		// a file drag without images still gets the URL check
		if (_e._getdragboard()._hasurl()){
			String _url = "";
			_url = _e._getdragboard()._geturl();
			boolean _found = false;
			// A query string after the extension still counts: a URL ending "art.jpg?size=2"
			// passes through contains(".jpg?") although it does not end with .jpg.
			if (_url.endsWith(".jpg") || _url.contains(".jpg?")){
				_found = true;
			};
			if (_url.endsWith(".png") || _url.contains(".png?")){
				_found = true;
			};
			if (_found){
				_e._accepttransfermodes((Object[])(_transfermode._copy));
			};
		};
		return "";
	}
	/**
	 * Swaps between the normal and highlighted icon images by testing the pointer against the
	 * icon's left, top, width and height; a point exactly on an edge counts as inside.
	 */
	public static String _addicon_mousemoved (NodeWrapper.MouseEventWrapper _e) throws Exception{
		if (_e.getX()<_addicon.getLeft() || _e.getX()>_addicon.getLeft()+_addicon.getWidth() || _e.getY()<_addicon.getTop() || _e.getY()>_addicon.getTop()+_addicon.getHeight()){
		_addiconimg.Initialize(File.getDirAssets(),"AddIcon.png");
		_addicon.SetImage((javafx.scene.image.Image)(_addiconimg.getObject()));
		}
		else {
		_addiconimg.Initialize(File.getDirAssets(),"AddIconHighLight.png");
		_addicon.SetImage((javafx.scene.image.Image)(_addiconimg.getObject()));
		};
		return "";
	}
	/**
	 * Shows the pressed image, then opens the card-art chooser through openfileimg with false,
	 * which means a file from disk rather than the search result.
	 */
	public static String _addicon_mousepressed (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_addiconimg.Initialize(File.getDirAssets(),"AddIconPress.png");
		_addicon.SetImage((javafx.scene.image.Image)(_addiconimg.getObject()));
		_openfileimg(false);
		return "";
	}
	/**
	 * Restores the normal icon image once the button is released.
	 */
	public static String _addicon_mousereleased (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_addiconimg.Initialize(File.getDirAssets(),"AddIcon.png");
		_addicon.SetImage((javafx.scene.image.Image)(_addiconimg.getObject()));
		return "";
	}
	/**
	 * Start-up handler, raised by start with the main form and the raw command-line arguments.
	 * config's map is initialized first so the settings read or created below have a map to fill.
	 * The splash form is shown at once and stays until Timer1 fires. Later steps rely on this
	 * order: layouts load before any widget from them is touched, folders exist before the
	 * settings file is read, and the canvases come last, just before the arguments are handled.
	 */
	public static String _appstart (Form _form1,String[] _args) throws Exception{
		_config._map.Initialize();
		_mainform = (Form)(_form1);
		_mainform.SetFormStyle("UNIFIED");
		_mainform.getRootPane().LoadLayout(ba,"Main");
		_mainform.setResizable(false);
		_splashscreen.Initialize(ba,"Splash",600.0,374.0);
		_splashscreen.getRootPane().LoadLayout(ba,"Splash");
		_splashscreen.SetFormStyle("TRANSPARENT");
		_splashscreen.setBackColor(_fx.Colors.Transparent);
		_splashscreen.Show();
		_exporttypelist.Initialize();
		// The same three entries fill both export choice boxes below, with index 0, ".PNG",
		// preselected in each.
		_exporttypelist.Add((Object)(".PNG"));
		_exporttypelist.Add((Object)(".JPG"));
		_exporttypelist.Add((Object)(".BMP"));
		_tabpane1.LoadLayout(ba,"Tab1","Card Maker");
		_tabpane1.LoadLayout(ba,"SearchTool","Search Tool");
		_tabpane1.LoadLayout(ba,"News","News Page");
		_tabpane1.LoadLayout(ba,"Settings","Settings");
		_tabpane1.LoadLayout(ba,"About","About");
		_scrollpane1.LoadLayout(ba,"TemplateList",225.0,630.0);
		_atklbl.setFont(_fx.LoadFont(File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(int)(48)));
		_deflbl.setFont(_fx.LoadFont(File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(int)(48)));
		_bluelbl.setFont(_fx.LoadFont(File.getDirAssets(),"SouvenirBold.ttf",(int)(20)));
		_redlbl.setFont(_fx.LoadFont(File.getDirAssets(),"SouvenirBold.ttf",(int)(20)));
		_exportlbl.setFont(_fx.LoadFont(File.getDirAssets(),"SouvenirBold.ttf",(int)(18)));
		_attributelbl.setFont(_fx.LoadFont(File.getDirAssets(),"SouvenirBold.ttf",(int)(18)));
		_leveltypelbl.setFont(_fx.LoadFont(File.getDirAssets(),"SouvenirBold.ttf",(int)(18)));
		_tempcardlbl.setFont(_fx.LoadFont(File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(int)(14)));
		_bloblbl.setFont(_fx.LoadFont(File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(int)(14)));
		_exporttype.getItems().AddAll(_exporttypelist);
		_exporttype.setSelectedIndex((int)(0));
		_exportext_2.getItems().AddAll(_exporttypelist);
		_exportext_2.setSelectedIndex((int)(0));
		// The title gains the OS name and the version text read from version.txt in the assets.
		_mainform.setTitle(_mainform.getTitle()+" | "+anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","")+" | Java Edition | Version "+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"version.txt"));
		// Nodes are added in drawing order, later ones on top: the card art first, then the
		// template image over it, then the level strip, gradient, attribute icon, value labels and
		// the eight link arrows.
		_pane1.AddNode((javafx.scene.Node)(_cardimage.getObject()),(double)(9d),(double)(9d),(double)(382d),(double)(416d));
		_pane1.AddNode((javafx.scene.Node)(_template.getObject()),(double)(0d),(double)(0d),(double)(400d),(double)(583d));
		_pane1.AddNode((javafx.scene.Node)(_levelimage.getObject()),(double)(0d),(double)(454d),(double)(400d),(double)(30d));
		_pane1.AddNode((javafx.scene.Node)(_grad.getObject()),(double)(9d),(double)(376d),(double)(382d),(double)(52d));
		_pane1.AddNode((javafx.scene.Node)(_attribicon.getObject()),(double)(326d),(double)(449d),(double)(42d),(double)(42d));
		_pane1.AddNode((javafx.scene.Node)(_atklbl.getObject()),(double)(37d),(double)(498d),(double)(142d),(double)(54d));
		_pane1.AddNode((javafx.scene.Node)(_deflbl.getObject()),(double)(220d),(double)(498d),(double)(142d),(double)(54d));
		_pane1.AddNode((javafx.scene.Node)(_bluelbl.getObject()),(double)(10d),(double)(395d),(double)(30d),(double)(40d));
		_pane1.AddNode((javafx.scene.Node)(_redlbl.getObject()),(double)(359d),(double)(395d),(double)(30d),(double)(40d));
		// The link arrows are placed clockwise from the upper left, and the click handlers pass
		// indices 0 to 7 in that same order.
		_pane1.AddNode((javafx.scene.Node)(_link_ul.getObject()),(double)(4d),(double)(4d),(double)(39d),(double)(39d));
		_pane1.AddNode((javafx.scene.Node)(_link_u.getObject()),(double)(169d),(double)(0d),(double)(71d),(double)(25d));
		_pane1.AddNode((javafx.scene.Node)(_link_ur.getObject()),(double)(356d),(double)(4d),(double)(39d),(double)(39d));
		_pane1.AddNode((javafx.scene.Node)(_link_r.getObject()),(double)(375d),(double)(183d),(double)(25d),(double)(71d));
		_pane1.AddNode((javafx.scene.Node)(_link_br.getObject()),(double)(356d),(double)(393d),(double)(39d),(double)(39d));
		_pane1.AddNode((javafx.scene.Node)(_link_b.getObject()),(double)(169d),(double)(410d),(double)(71d),(double)(25d));
		_pane1.AddNode((javafx.scene.Node)(_link_bl.getObject()),(double)(4d),(double)(393d),(double)(39d),(double)(39d));
		_pane1.AddNode((javafx.scene.Node)(_link_l.getObject()),(double)(0d),(double)(183d),(double)(25d),(double)(71d));
		// The red and blue value fields and their labels start hidden.
		_redtext.setVisible(false);
		_redlbl.setVisible(false);
		_bluetext.setVisible(false);
		_bluelbl.setVisible(false);
		_webview1.LoadUrl("https://cardmaker.example/html/javanews");
		_copyview.LoadUrl("https://cardmaker.example/html/copyrightinfo");
		_toast.setToastNotificationOwner(_mainform);
		// The Card Library and Configs folders are created under the user's default directory when
		// missing, with the separator from dir joining the path parts.
		if (File.IsDirectory(_diruserdefault(),"AYGO Java"+_dir()+"Card Library")==false){
		File.MakeDir(_diruserdefault(),"AYGO Java"+_dir()+"Card Library");
		};
		if (File.IsDirectory(_diruserdefault(),"AYGO Java"+_dir()+"Configs")==false){
		File.MakeDir(_diruserdefault(),"AYGO Java"+_dir()+"Configs");
		};
		// An existing Settings.aygo file is read as a map and applied by readconfig; without one,
		// createinitialconfig builds the first settings.
		if (File.Exists(_diruserdefault(),"AYGO Java"+_dir()+"Configs"+_dir()+"Settings.aygo")){
		_config._map = File.ReadMap(_diruserdefault(),"AYGO Java"+_dir()+"Configs"+_dir()+"Settings.aygo");
		_config._readconfig();
		}
		else {
		_config._createinitialconfig();
		};
		if (_config._updatechecker){
		_checkforupdates();
		};
		_setdarkmode(_config._darkmode);
		// The template tag is set to "1" before useoldfont runs, because deftext_textchanged reads
		// this tag to choose its DEF length limit.
		_template.setTag((Object)("1"));
		_useoldfont(_config._useoldfont);
		_chk_useoldfont.setChecked(_config._useoldfont);
		if (_config._switchtabonstartup){
		// Tab index 2 is the News Page, the third layout loaded above.
		_tabpane1.setSelectedIndex((int)(2));
		};
		// The normal level type starts at full alpha and the other two are dimmed to 0.6, matching
		// leveltype 0.
		_type_norm.setAlpha(1d);
		_type_neg.setAlpha(0.6d);
		_type_xyz.setAlpha(0.6d);
		_setattribute._setopacity((int)(1));
		// Fires after 1750 ms; its tick shows the main form, closes the splash and disables the
		// timer, so it runs only once.
		_timer1.Initialize(ba,"Timer1",(long)(1750));
		_timer1.setEnabled(true);
		// locy is set two pixels below the DEF label's top.
		_locy = (int) (_deflbl.getTop()+2);
		// A true tag holds each link arrow's current state; the click handlers pass its negation
		// to initiatelink.toggle.
		_link_ul.setTag((Object)(true));
		_link_u.setTag((Object)(true));
		_link_ur.setTag((Object)(true));
		_link_r.setTag((Object)(true));
		_link_br.setTag((Object)(true));
		_link_b.setTag((Object)(true));
		_link_bl.setTag((Object)(true));
		_link_l.setTag((Object)(true));
		_card_art_dimensions.Initialize();
		// Keeps the card art's starting size, 382 by 416 as given by AddNode above, as the base
		// that openfileimg scales chosen art from.
		_card_art_dimensions = _createpoint((int) (_cardimage.getWidth()),(int) (_cardimage.getHeight()));
		_initiatelink._reset();
		// The drag helper raises events on this class, and the prefix given to each node decides
		// which handler names fire; the search image source and the card art target share the
		// cardImage prefix.
		_drag._initialize(ba,main.getObject());
		_drag._makedragsource((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_search_cardimg.getObject()))),"cardImage");
		_drag._makedragtarget((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_template.getObject()))),"Template");
		_drag._makedragtarget((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_cardimage.getObject()))),"cardImage");
		_drag._makedragtarget((NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_addicon.getObject()))),"addIcon");
		// The ATK and DEF panes are 142 by 64, taller than the 54 high labels at the same spot;
		// the image views that show their snapshots sit at 153 by 56, a few pixels off.
		_atkbmp.Initialize(ba,"atkBMP");
		_defbmp.Initialize(ba,"defBMP");
		_pane1.AddNode((javafx.scene.Node)(_atkbmp.getObject()),(double)(37d),(double)(498d),(double)(142d),(double)(64d));
		_pane1.AddNode((javafx.scene.Node)(_defbmp.getObject()),(double)(220d),(double)(498d),(double)(142d),(double)(64d));
		_atkimg.Initialize(ba,"atkIMG");
		_defimg.Initialize(ba,"defIMG");
		_pane1.AddNode((javafx.scene.Node)(_atkimg.getObject()),(double)(32d),(double)(502d),(double)(153d),(double)(56d));
		_pane1.AddNode((javafx.scene.Node)(_defimg.getObject()),(double)(215d),(double)(502d),(double)(153d),(double)(56d));
		// Each canvas draws onto its pane; drawatk and drawdef need these to be initialized before
		// they run.
		_atkcnv.Initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _atkbmp.getObject())));
		_defcnv.Initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _defbmp.getObject())));
		// Arguments are handled last so that a searched or created card is applied to a fully
		// built form.
		_checkcmdargs(_args);
		return "";
	}
	/**
	 * In either branch, old-font mode clears the canvas and its image view and puts the text on
	 * the label, while the other mode hands it to drawatk. Writing the old text back into the
	 * field fires this handler once more, now with a value inside the limit, so typing "12345"
	 * over "1234" ends with "1234" shown and kept.
	 */
	public static String  _atktext_textchanged (String _old,String _new) throws Exception{
		// values longer than four characters are rejected and the old text restored
		if (_new.length()<=4){
		if (_config._useoldfont){
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		_r.Initialize((float)(0),(float)(0),(float) (_atkbmp.getWidth()),(float) (_atkbmp.getHeight()));
		_atkcnv.ClearRect(_r);
		_atkimg.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
		_atklbl.setText(_new);
		}
		else {
		_drawatk(_new);
		};
		}
		else {
		if (_config._useoldfont){
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		_r.Initialize((float)(0),(float)(0),(float) (_atkbmp.getWidth()),(float) (_atkbmp.getHeight()));
		_atkcnv.ClearRect(_r);
		_atkimg.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
		_atklbl.setText(_old);
		}
		else {
		_drawatk(_old);
		};
		_atktext.setText(_old);
		};
		return "";
	}
	/**
	 * The clicked view's tag is the attribute id; it is kept in attid and passed to
	 * setattribute.set.
	 */
	public static String _attributes_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		ImageViewWrapper _view = null;
		_view = new ImageViewWrapper();
		_view = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
		_attid = (int) (BA.ObjectToNumber(_view.getTag()));
		_setattribute._set(_attid);
		return "";
	}
	/**
	 * While the pointer is strictly inside the hovered attribute icon, shows that attribute's
	 * colour blob and name; points on or past an edge, such as x = 0, change nothing.
	 */
	public static String _attributes_mousemoved (NodeWrapper.MouseEventWrapper _e) throws Exception{
		ImageViewWrapper _view = null;
		_view = new ImageViewWrapper();
		_view = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
		if (anywheresoftware.b4a.keywords.Common.Not(_e.getX()<=0 || _e.getY()<=0 || _e.getX()>=_view.getWidth() || _e.getY()>=_view.getHeight())){
		_colourblob.SetImage((javafx.scene.image.Image)(_setattribute._getblob((int) (BA.ObjectToNumber(_view.getTag()))).getObject()));
		_bloblbl.setText(_setattribute._getnamebyid((int) (BA.ObjectToNumber(_view.getTag()))));
		_bloblbl.setVisible(true);
		};
		return "";
	}
	/**
	 * Shows up to two characters on the blue label; a longer value leaves the label at its
	 * previous text.
	 */
	public static String  _bluetext_textchanged (String _old,String _new) throws Exception{
		if (_new.length()<=2){
		_bluelbl.setText(_new);
		}
		else {
		_bluelbl.setText(_old);
		};
		return "";
	}
	/**
	 * Starts the same update download that appstart runs when update checks are switched on.
	 */
	public static String _btncheckupdates_click () throws Exception{
		_checkforupdates();
		return "";
	}
	/**
	 * Fills the export name field with the searched card's id, then exports with the same
	 * arguments as the main export button.
	 */
	public static String _btnexport_2_click () throws Exception{
		_exporttext.setText(_searchcards._createdcard.id);
		_export._exportcard(false,"n");
		return "";
	}
	/**
	 * Lets the user pick a deck file filtered to *.ydk; an empty result from the chooser skips the
	 * batch export.
	 */
	public static String _btnimportydk_click () throws Exception{
		String _s = "";
		FileChooserWrapper _f = null;
		_f = new FileChooserWrapper();
		_f.Initialize();
		_f.setTitle("Choose YGOPRO Deck File");
		_f.SetExtensionFilter("YGOPRO Deck Files",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.ydk"}));
		_s = _f.ShowOpen(_mainform);
		anywheresoftware.b4a.keywords.Common.LogImpl("43997702",_s,0);
		if (_s.equals("") == false){
		_export._batchexport(_s);
		};
		return "";
	}
	/**
	 * A search that throws is only logged, and the set-card button then keeps whatever state it
	 * had.
	 */
	public static String _btnsearch_click () throws Exception{
		try {
			_searchcards._dosearch(_search_txt.getText());
			_btnsetcard_search.setEnabled(true);
		} 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("43670021",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * Applies the card found by the last search to the maker.
	 */
	public static String _btnsetcard_search_click () throws Exception{
		_searchcards._setcard(_searchcards._createdcard);
		return "";
	}
	/**
	 * Opens a new 650 by 500 card gallery window, owned by the main form, on every click.
	 */
	public static String  _button1_action () throws Exception{
		cardgallery _f = null;
		_f = new cardgallery();
		_f._initialize(ba,_mainform,(int)(650),(int)(500));
		_f._show();
		return "";
	}
	/**
	 * The cardImage prefix belongs to both the search image drag source and the card art target,
	 * so drags started on the search image begin here, carrying that image with any transfer mode.
	 */
	public static String _cardimage_dragdetected (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_drag._setdragmodeanddata(_transfermode._any,new String[]{""},new Object[]{_search_cardimg.GetImage().getObject()});
		return "";
	}
	/**
	 * Same drop handling as on the add icon, except that the icon is not hidden: an image, or the
	 * first dropped file with a positive size, becomes the card art; URLs are only logged; every
	 * branch completes the drop.
	 */
	public static String _cardimage_dragdropped (dragevent _e) throws Exception{
		String[] _s = null;
		String _ss = "";
		_s = _e._getdataids();
		{
			final String[] group10 = _s;
			final int groupLen10 = group10.length
			;int index10 = 0;
			;
			for (; index10 < groupLen10;index10++){
				_ss = group10[index10];
				Common.LogImpl("41179650",_ss,0);
			}
		}
;
		dragboard _b = _e._getdragboard();
		if (_b._hasimage()){
			ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
			_img = _b._getimage();
			if (_img!= null){
				if ((double) (_img.getHeight())>0 && (double) (_img.getWidth())>0) {
					_cardimage.SetImage((javafx.scene.image.Image)(_b._getimage().getObject()));
				};
			};
			_e._setdropcompleted(true);
		}
		else if (_b._hasfiles()){
			String _path = BA.ObjectToString(_b._getfiles().Get((int) (0)));
			ImageViewWrapper.ImageWrapper _imgfiles = new ImageViewWrapper.ImageWrapper();
			_imgfiles.Initialize("",_path);
			if (_imgfiles!= null){
				if ((double) (_imgfiles.getHeight())>0 && (double) (_imgfiles.getWidth())>0) {
					_cardimage.SetImage((javafx.scene.image.Image)(_imgfiles.getObject()));
				};
			};
			_e._setdropcompleted(true);
		}
		else if (_b._hasurl()){
			Common.LogImpl("41179677","URL Found " +_b._geturl(),0);
			_e._setdropcompleted(true);
		}
		else {
			_e._setdropcompleted(true);
		};
		return "";
	}
	/**
	 * Same acceptance rules as the add icon: images always, files when any path ends .jpg or .png,
	 * URLs with those endings or followed by a query string.
	 */
	public static String _cardimage_dragover (dragevent _e) throws Exception{
		String _path = "";
		if (_e._getdragboard()._hasimage()){
			_e._accepttransfermodes((Object[])(_transfermode._copy));
			return "";
		}
		if (_e._getdragboard()._hasfiles()){
			boolean _found = false;
			_found = false;
			BA.IterableList group4 = _e._getdragboard()._getfiles();
			final int groupLen4 = group4.getSize()
			;int index4 = 0;
			;
			for (; index4 < groupLen4;index4++){
				_path = BA.ObjectToString(group4.Get(index4));
				if (_path.endsWith(".jpg")){
					_found = true;
				};
				if (_path.endsWith(".png")){
					_found = true;
				};
			}
;
			if (_found){
				_e._accepttransfermodes((Object[])(_transfermode._copy));
				return "";
			};
		}
		if (_e._getdragboard()._hasurl()){
			String _url = "";
			_url = _e._getdragboard()._geturl();
			boolean _found = false;
			if (_url.endsWith(".jpg") || _url.contains(".jpg?")){
				_found = true;
			};
			if (_url.endsWith(".png") || _url.contains(".png?")){
				_found = true;
			};
			if (_found){
				_e._accepttransfermodes((Object[])(_transfermode._copy));
			};
		};
		return "";
	}
	/**
	 * A double click opens the card-art chooser; single clicks do nothing.
	 */
	public static String _cardimage_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		if ((int) (_e.getClickCount())==2){
		_openfileimg(false);
		};
		return "";
	}
	/**
	 * Moves the background pane so its bottom-right corner follows the pointer's screen position:
	 * with screen x 500 and a pane width of 100, left becomes 400. The screen coordinates are read
	 * by reflection from the JavaFX mouse event the wrapper holds.
	 */
	public static String _cardimagebounds_mousedragged (NodeWrapper.MouseEventWrapper _e) throws Exception{
		JavaObject _jo = null;
		int _x = 0;
		int _y = 0;
		_jo = new JavaObject();
		_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _e.getObject()));
		_x = (int) (BA.ObjectToNumber(_jo.RunMethod("getScreenX",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
		_y = (int) (BA.ObjectToNumber(_jo.RunMethod("getScreenY",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
		_cardimagebackground.setLeft(_x-_cardimagebackground.getWidth());
		_cardimagebackground.setTop(_y-_cardimagebackground.getHeight());
		return "";
	}
	/**
	 * Returns argument i as text, or the text of 0 when the array is too short, so missing -create
	 * fields become "0" and parse as 0.
	 */
	public static String _checkargexists (String[] _a,int _i) throws Exception{
		if (_a.length>_i){
		return BA.ObjectToString(_a[_i]);
		}
		else {
		return BA.ObjectToString(0);
		}
	}
	/**
	 * Starts the command-line state machine at once; control returns here when it reaches its
	 * two-second sleep or its end.
	 */
	public static void   _checkcmdargs (String[] _a) throws Exception{
ResumableSub_CheckCmdArgs rsub = new ResumableSub_CheckCmdArgs(null,_a);
rsub.resume(ba, null);
}
// "-search"/"-s" <text> runs a search, "-create"/"-c" <fields...> builds a card
public static class ResumableSub_CheckCmdArgs extends BA.ResumableSub {
/**
 * Fields keep their values between resumes; state 0 is the start and -1 the end.
 */
public ResumableSub_CheckCmdArgs(main parent,String[] _a) {
this.parent = parent;
this._a = _a;
}
main parent;
String[] _a;
searchcards._card _c = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
// Fewer than two arguments go straight to the end state, so a flag on its own does nothing.
if (_a.length>1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 17;
// Flags are compared after lower-casing, so -S, -Search and -search all select a search.
if (_a[(int) (0)].toLowerCase().equals("-search") || _a[(int) (0)].toLowerCase().equals("-s")) { 
this.state = 6;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 7;
_search_txt.setText(_a[(int) (1)]);
 if (true) break;

case 7:
this.state = 10;
// When dosearch returns true, the run pauses 2000 ms before enabling the set-card button and
// applying the found card; a false result ends the run.
if (_searchcards._dosearch(_a[(int) (1)])) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Sleep records state 19 and returns; the framework calls resume again after the delay, which
// lands at case 19.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (2000));
this.state = 19;
return;
case 19:
this.state = 10;
_btnsetcard_search.setEnabled(true);
_searchcards._setcard(_searchcards._createdcard);
if (true) break;

case 10:
this.state = 17;
 if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (_a[(int) (0)].toLowerCase().equals("-create") || _a[(int) (0)].toLowerCase().equals("-c")) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
// Builds a card from arguments 1 to 7. Arguments 4 and 7 are parsed and turned back into number
// text, 5 is an attribute id mapped to its upper-cased name and 6 a template id mapped to its
// name; ids are truncated, so "4.9" becomes 4. A non-numeric value in those places makes
// parseDouble throw. With only "-c" and a name, fields 2 to 7 are "0" and ids 0 are looked up.
_c = _searchcards._createcard(_checkargexists(_a,(int) (1)),_checkargexists(_a,(int) (2)),_checkargexists(_a,(int) (3)),BA.NumberToString(0.0 + Double.parseDouble(_checkargexists(_a,(int) (4)))),_setattribute._getnamebyid((int) (0.0 + Double.parseDouble(_checkargexists(_a,(int) (5))))).toUpperCase(),_settemplate._getcardnamebyid((int) (0.0 + Double.parseDouble(_checkargexists(_a,(int) (6))))),BA.NumberToString(0.0 + Double.parseDouble(_checkargexists(_a,(int) (7)))),(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
_searchcards._setcard(_c);
 if (true) break;

case 16:
this.state = 17;
 if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
	/**
	 * Downloads the version text as job Job1; the reply arrives later in jobdone, which compares
	 * it with the local version.
	 */
	public static String _checkforupdates () throws Exception{
		httpjob _job1 = null;
		_job1 = new httpjob();
		_job1._initialize(ba,"Job1",main.getObject());
		_job1._download("https://cardmaker.example/TXT/aygojavaversion.txt");
		return "";
	}
	/**
	 * Saves the choice, then re-applies the currently selected attribute under the new setting.
	 */
	public static String _chk_englishattrib_checkedchange (boolean _c) throws Exception{
		_config._useenglishattributes = _c;
		_config._savesettings();
		_setattribute._set(_setattribute._selectedattribute);
		return "";
	}
	/**
	 * Stores whether the news tab is selected at startup and saves the settings at once.
	 */
	public static String _chk_newsonstartup_checkedchange (boolean _c) throws Exception{
		if (_c){
		_config._switchtabonstartup = true;
		}
		else {
		_config._switchtabonstartup = false;
		};
		_config._savesettings();
		return "";
	}
	/**
	 * Stores whether appstart runs the update check and saves the settings at once.
	 */
	public static String _chk_updates_checkedchange (boolean _c) throws Exception{
		if (_c){
		_config._updatechecker = true;
		}
		else {
		_config._updatechecker = false;
		};
		_config._savesettings();
		return "";
	}
	/**
	 * Saves the choice, then switches ATK and DEF between label display and drawn display through
	 * useoldfont.
	 */
	public static String _chk_useoldfont_checkedchange (boolean _c) throws Exception{
		if (_c){
		_config._useoldfont = true;
		}
		else {
		_config._useoldfont = false;
		};
		_config._savesettings();
		_useoldfont(_config._useoldfont);
		return "";
	}
	/**
	 * Returns a new initialized point holding the given coordinates.
	 */
	public static _point _createpoint (int _x,int _y) throws Exception{
		main._point _p = null;
		_p = new main._point();
		_p.Initialize();
		_p.x = _x;
		_p.y = _y;
		return _p;
	}
	/**
	 * The limit follows the template: 4 normally and 2 when settemplate reports the current
	 * template tag as a link, so "1234" is kept on a normal card but rejected on a link card.
	 * Rejected text written back into the field fires this handler again with the old value.
	 */
	public static String  _deftext_textchanged (String _old,String _new) throws Exception{
		int _limit = 0;
		boolean _islink = false;
		_islink = _settemplate._islink((int) (BA.ObjectToNumber(_template.getTag())));
		// link cards show a two-digit rating instead of a four-digit DEF
		_limit = 4;
		if (_islink){
		_limit = 2;
		};
		if (_new.length()<=_limit){
		if (_config._useoldfont){
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		_r.Initialize((float)(0),(float)(0),(float) (_defbmp.getWidth()),(float) (_defbmp.getHeight()));
		_defcnv.ClearRect(_r);
		_defimg.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
		_deflbl.setText(_new);
		}
		else {
		_drawdef(_new,_islink);
		};
		}
		else {
		if (_config._useoldfont){
		B4XCanvas.B4XRect _r = new B4XCanvas.B4XRect();
		_r.Initialize((float)(0),(float)(0),(float) (_defbmp.getWidth()),(float) (_defbmp.getHeight()));
		_defcnv.ClearRect(_r);
		_defimg.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
		_deflbl.setText(_old);
		}
		else {
		_drawdef(_old,_islink);
		};
		_deftext.setText(_old);
		};
		return "";
	}
	/**
	 * Reads the file.separator property by reflection on System; on failure the exception is
	 * logged and null, converted to text, is returned.
	 */
	public static String _dir () throws Exception{
		JavaObject _jo = null;
		_jo = new JavaObject();
		try {
			_jo.InitializeStatic("java.lang.System");
			return BA.ObjectToString(_jo.RunMethod("getProperty",new Object[]{(Object)("file.separator")}));
		} 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("4131078",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
		return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
		}
	}
	/**
	 * Asks Swing's FileSystemView for its default directory and returns that directory's absolute
	 * path; on failure the exception is logged and null, converted to text, is returned.
	 */
	public static String _diruserdefault () throws Exception{
		JavaObject _jo = null;
		_jo = new JavaObject();
		try {
			return BA.ObjectToString(_jo.InitializeStatic("javax.swing.filechooser.FileSystemView").RunMethodJO("getFileSystemView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getDefaultDirectory",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("getAbsolutePath",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
		} 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("465542",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
		return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
		}
	}
	/**
	 * Draws the ATK text onto its canvas only while the ATK field is visible, snapshots the pane
	 * on a transparent background into atkimg, then clears the canvas. A hidden field leaves
	 * atkimg empty. The text is centred at half the pane width with its baseline 15 dip above the
	 * bottom, 49 of 64 at density 1.
	 */
	public static String _drawatk (String _atk) throws Exception{
		B4XCanvas.B4XRect _r = null;
		_r = new B4XCanvas.B4XRect();
		_r.Initialize((float)(0),(float)(0),(float) (_atkbmp.getWidth()),(float) (_atkbmp.getHeight()));
		if (_atktext.getVisible()){
		// drawn twice with slightly different sizes to thicken the glyphs
		_atkcnv.DrawText(_atk,(double)(_atkbmp.getWidth()/(double)2),_atkbmp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(B4XViewWrapper.B4XFont)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(), (Font)(_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(int)(48)).getObject()))),_xui.Color_Black,BA.getEnumFromString(TextAlignment.class,"CENTER"));
		_atkcnv.DrawText(_atk,(double)(_atkbmp.getWidth()/(double)2),_atkbmp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(B4XViewWrapper.B4XFont)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(), (Font)(_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",48.3).getObject()))),_xui.Color_Black,BA.getEnumFromString(TextAlignment.class,"CENTER"));
		_atkimg.SetImage((javafx.scene.image.Image)(_atkbmp.Snapshot2(_fx.Colors.Transparent).getObject()));
		}
		else {
		_atkimg.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
		};
		// After the snapshot the image view holds the only copy of the drawn text, and the next
		// call starts on a blank canvas.
		_atkcnv.ClearRect(_r);
		return "";
	}
	/**
	 * Same draw, snapshot and clear cycle as drawatk, but a link value uses the EuroStyles font
	 * and sets defimg at y 500 with height 58 instead of y 502 with height 56. Removing and
	 * re-adding the view is how it is moved, and it also puts the view on top of the pane's other
	 * nodes.
	 */
	public static String  _drawdef (String _def,boolean _islink) throws Exception{
		B4XCanvas.B4XRect _r = null;
		_r = new B4XCanvas.B4XRect();
		_r.Initialize((float)(0),(float)(0),(float) (_defbmp.getWidth()),(float) (_defbmp.getHeight()));
		if (_deftext.getVisible()){
		if (_islink){
			_defimg.RemoveNodeFromParent();
			_pane1.AddNode((javafx.scene.Node)(_defimg.getObject()),(double)(215d),(double)(500d),(double)(153d),(double)(58d));
			_defcnv.DrawText(_def,(double)(_defbmp.getWidth()/(double)2),_defbmp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(B4XViewWrapper.B4XFont)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(), (Font)(_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"EuroStyles.ttf",(int)(48)).getObject()))),_xui.Color_Black,BA.getEnumFromString(TextAlignment.class,"CENTER"));
			_defcnv.DrawText(_def,(double)(_defbmp.getWidth()/(double)2),_defbmp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(B4XViewWrapper.B4XFont)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(), (Font)(_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"EuroStyles.ttf",48.3).getObject()))),_xui.Color_Black,BA.getEnumFromString(TextAlignment.class,"CENTER"));
		}
		else {
			_defimg.RemoveNodeFromParent();
			_pane1.AddNode((javafx.scene.Node)(_defimg.getObject()),(double)(215d),(double)(502d),(double)(153d),(double)(56d));
			_defcnv.DrawText(_def,(double)(_defbmp.getWidth()/(double)2),_defbmp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(B4XViewWrapper.B4XFont)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(), (Font)(_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",(int)(48)).getObject()))),_xui.Color_Black,BA.getEnumFromString(TextAlignment.class,"CENTER"));
			_defcnv.DrawText(_def,(double)(_defbmp.getWidth()/(double)2),_defbmp.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(B4XViewWrapper.B4XFont)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(), (Font)(_fx.LoadFont(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ITC_Souvenir_LT_Light.ttf",48.3).getObject()))),_xui.Color_Black,BA.getEnumFromString(TextAlignment.class,"CENTER"));
		};
		_defimg.SetImage((javafx.scene.image.Image)(_defbmp.Snapshot2(_fx.Colors.Transparent).getObject()));
		}
		else {
		_defimg.SetImage((javafx.scene.image.Image)(anywheresoftware.b4a.keywords.Common.Null));
		};
		_defcnv.ClearRect(_r);
		return "";
	}
	/**
	 * Reaches the WebView's engine by reflection and runs the script there, returning whatever
	 * executeScript yields.
	 */
	public static Object  _executejavascript (WebViewWrapper _web,String _js) throws Exception{
		JavaObject _jo = null;
		_jo = new JavaObject();
		_jo = (JavaObject)(AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _web.getObject()));
		return _jo.RunMethodJO("getEngine",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("executeScript",new Object[]{(Object)(_js)});
	}
	/**
	 * Exports the card in the maker with the same arguments as the search tab's export button.
	 */
	public static String _exportbutton_action () throws Exception{
		_export._exportcard(false,"n");
		return "";
	}
	/**
	 * Both choice boxes were filled from the same list, so reading exporttype's items at this
	 * index gives the same text as this box's own item.
	 */
	public static String _exportext_2_selectedindexchanged (int _index,Object _value) throws Exception{
		_exptype = BA.ObjectToString(_exporttype.getItems().Get(_index));
		return "";
	}
	/**
	 * Stores the chosen extension, such as ".JPG" for index 1, in exptype.
	 */
	public static String _exporttype_selectedindexchanged (int _index,Object _value) throws Exception{
		_exptype = BA.ObjectToString(_exporttype.getItems().Get(_index));
		return "";
	}
	/**
	 * Handles finished HTTP jobs. For Job1 both the reply and version.txt are parsed as doubles: a
	 * reply of 1.6 against a local 1.5 shows the update notification, equal values log that the
	 * app is current, and a lower reply only logs. Other job names and failed jobs are just logged
	 * before the job is released.
	 */
	public static String _jobdone (httpjob _job) throws Exception{
		Common.LogImpl("4458753","JobName = " +_job._jobname +", Success = " +BA.ObjectToString(_job._success),0);
		if (_job._success){
		// switchObjectToInt yields 0 for Job1 and 1 for imgJob; only 0 has a case, so imgJob falls
		// to the default.
		switch (BA.switchObjectToInt(_job._jobname,"Job1","imgJob")) {
		case 0: {
			_newversion = (double)(Double.parseDouble(_job._getstring()));
			_version = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"version.txt")));
			if (_newversion>_version){
				_shownotification();
			}
			else if (_version>_newversion){
				Common.LogImpl("4458762","Current version is higher than newest",0);
			}
			else {
				Common.LogImpl("4458764","App up to date",0);
			};
			Common.LogImpl("4458766","Latest Version: " +_job._getstring(),0);
			break; }
		default:
			break;
		}
;
		}
		else {
		Common.LogImpl("4458771","Error: " +_job._errormessage,0);
		};
		_job._release();
		return "";
	}
	/**
	 * Runs only when the search box holds text, which becomes the report title. A non-empty
	 * description that was submitted goes to reporting.senderrorreport, whose result picks a green
	 * success toast or a red error toast, each shown with a duration of 1.5.
	 */
	public static String _lblreport_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		inputbox _input = null;
		String _ret = "";
		if (_search_txt.getText().equals("") == false){
		_input = new inputbox();
		_input._initialize(ba,_mainform,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),"Report Card: "+_search_txt.getText(),"Please write a brief description of the problem you encountered.","Send");
		_ret = _input._show();
		if (_ret.equals("") == false && _input._submitted){
			if (_reporting._senderrorreport(_ret)){
				_showtoast("Report sent successfully.",(JFX.PaintWrapper)(AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White)),"Thank You!",(JFX.PaintWrapper)(AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Green)),(double)(1.5d));
			}
			else {
				_showtoast("There was an error sending your report. Please try again.",(JFX.PaintWrapper)(AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White)),"Error!",(JFX.PaintWrapper)(AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.Red)),(double)(1.5d));
			};
		};
		};
		return "";
	}
	/**
	 * Truncates the slider value, so 7.8 becomes 7, shows it in label2 and passes the label's
	 * parsed text to setlevel.
	 */
	public static String _levelslider_valuechange (double _value) throws Exception{
		int _i = 0;
		_i = (int) (_value);
		_label2.setText(BA.NumberToString(_i));
		_setlevel._set((int) (Double.parseDouble(_label2.getText())));
		return "";
	}
	/**
	 * The link indices follow the appstart order clockwise from the upper left: ul 0, u 1, ur 2, r
	 * 3, br 4, b 5, bl 6, l 7. Each click passes the opposite of that arrow's tag.
	 */
	public static String  _link_b_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(5,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_b.getTag())));
		return "";
	}
	public static String _link_bl_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(6,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_bl.getTag())));
		return "";
	}
	public static String _link_br_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(4,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_br.getTag())));
		return "";
	}
	public static String _link_l_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(7,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_l.getTag())));
		return "";
	}
	public static String _link_r_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(3,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_r.getTag())));
		return "";
	}
	public static String _link_u_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(1,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_u.getTag())));
		return "";
	}
	public static String _link_ul_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(0,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_ul.getTag())));
		return "";
	}
	public static String _link_ur_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_initiatelink._toggle(2,anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_link_ur.getTag())));
		return "";
	}
	/**
	 * Opens the download page in the system browser, then hides and closes the notification
	 * window.
	 */
	public static String _notify_action (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_fx.ShowExternalDocument("https://appsite.example/java-edition");
		_notify._hide();
		_notify._form().Close();
		anywheresoftware.b4a.keywords.Common.LogImpl("4524292","Info on the click event: "+BA.ObjectToString(_e),0);
		return "";
	}
	/**
	 * Sets the card art from a chosen file or, with search true, from the search result image, and
	 * hides the add icon. Chosen art is resized from the base size by its orientation. After
	 * either source, batch mode exports at once under the name of export's file dir; otherwise the
	 * search tab's export button is enabled. Any failure, such as a chooser result that cannot be
	 * loaded, is caught and only its message is logged.
	 */
	public static String _openfileimg (boolean _search) throws Exception{
		String _p = "";
		try {
			if (_search==false){
			_p = "";
			_selectimg.Initialize();
			_extlist.Initialize();
			_extlist.Add((Object)("*.jpg"));
			_extlist.Add((Object)("*.png"));
			_extlist.Add((Object)("*.bmp"));
			_selectimg.SetExtensionFilter("Image",_extlist);
			_selectimg.setTitle("Choose an image for the card...");
			_p = _selectimg.ShowOpen(_mainform);
			_cardimage.SetImage((javafx.scene.image.Image)(_fx.LoadImage(anywheresoftware.b4a.keywords.Common.File.GetFileParent(_p),anywheresoftware.b4a.keywords.Common.File.GetName(_p)).getObject()));
			_addicon.setVisible(false);
			// With the 382 by 416 base, a tall image gets 416 + 89.44 = 505.44 high and 382 + 40 =
			// 422 wide; a wide one gets 382 + 82.13 = 464.13 wide and 416 + 8 = 424 high; a square
			// one gets 422 by 424.
			if (_cardimage.GetImage().getHeight()>_cardimage.GetImage().getWidth()){
			_cardimage.setHeight(_card_art_dimensions.y+(_card_art_dimensions.y*0.215));
			_cardimage.setWidth(_card_art_dimensions.x+40);
			}
			else if (_cardimage.GetImage().getWidth()>_cardimage.GetImage().getHeight()){
			_cardimage.setWidth(_card_art_dimensions.x+(_card_art_dimensions.x*0.215));
			_cardimage.setHeight(_card_art_dimensions.y+8);
			}
			else {
			_cardimage.setHeight(_card_art_dimensions.y+8);
			_cardimage.setWidth(_card_art_dimensions.x+40);
			};
			}
			else {
			_cardimage.SetImage((javafx.scene.image.Image)(_search_cardimg.GetImage().getObject()));
			_addicon.setVisible(false);
			};
			if (_export._batchmode){
			_export._exportcard(false,anywheresoftware.b4a.keywords.Common.File.GetName(_export._filedir));
			}
			else {
			_btnexport_2.setEnabled(true);
			};
		} 
       catch (Exception e) {
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("41769506",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
		};
		return "";
	}
	/**
	 * Creates a fresh wrapper for each shared widget and resets the counters; start runs this
	 * once, through initializeProcessGlobals, before appstart touches any of them.
	 */
	public static String _process_globals() throws Exception{
		main._drag = new draganddrop();
		main._fx = new JFX();
		main._mainform = new Form();
		main._splashscreen = new Form();
		main._atktext = new TextInputControlWrapper.TextFieldWrapper();
		main._atklbl = new LabelWrapper();
		main._addicon = new ImageViewWrapper();
		main._deflbl = new LabelWrapper();
		main._deftext = new TextInputControlWrapper.TextFieldWrapper();
		main._addiconimg = new ImageViewWrapper.ImageWrapper();
		main._templateimg = new ImageViewWrapper.ImageWrapper();
		main._levelimg = new ImageViewWrapper.ImageWrapper();
		main._attrimg = new ImageViewWrapper.ImageWrapper();
		main._cardimage = new ImageViewWrapper();
		main._attribicon = new ImageViewWrapper();
		main._levelimage = new ImageViewWrapper();
		main._template = new ImageViewWrapper();
		main._selectimg = new FileChooserWrapper();
		main._extlist = new List();
		main._exporttypelist = new List();
		main._leveltype = 0;
		main._attid = 0;
		main._version = 0;
		main._newversion = 0;
		main._timer1 = new Timer();
		main._notify = new jnotifications();
		main._toast = new ToastMessageShowWrapper();
		// Default export extension until either choice box changes it.
		main._exptype = ".png";
		main._levelslider = new SliderWrapper();
		main._label2 = new LabelWrapper();
		main._att_earth = new ImageViewWrapper();
		main._att_water = new ImageViewWrapper();
		main._att_fire = new ImageViewWrapper();
		main._att_light = new ImageViewWrapper();
		main._att_wind = new ImageViewWrapper();
		main._att_divine = new ImageViewWrapper();
		main._att_dark = new ImageViewWrapper();
		main._type_neg = new ImageViewWrapper();
		main._type_xyz = new ImageViewWrapper();
		main._type_norm = new ImageViewWrapper();
		main._scrollpane1 = new ScrollPaneWrapper();
		main._card_art_dimensions = new main._point();
		main._card_1 = new ImageViewWrapper();
		main._card_2 = new ImageViewWrapper();
		main._card_3 = new ImageViewWrapper();
		main._card_4 = new ImageViewWrapper();
		main._card_5 = new ImageViewWrapper();
		main._card_6 = new ImageViewWrapper();
		main._card_7 = new ImageViewWrapper();
		main._card_8 = new ImageViewWrapper();
		main._card_9 = new ImageViewWrapper();
		main._card_10 = new ImageViewWrapper();
		main._card_11 = new ImageViewWrapper();
		main._card_12 = new ImageViewWrapper();
		main._card_13 = new ImageViewWrapper();
		main._card_14 = new ImageViewWrapper();
		main._card_15 = new ImageViewWrapper();
		main._card_16 = new ImageViewWrapper();
		main._card_17 = new ImageViewWrapper();
		main._card_18 = new ImageViewWrapper();
		main._card_19 = new ImageViewWrapper();
		main._card_20 = new ImageViewWrapper();
		main._card_21 = new ImageViewWrapper();
		main._card_22 = new ImageViewWrapper();
		main._card_23 = new ImageViewWrapper();
		main._card_24 = new ImageViewWrapper();
		main._card_29 = new ImageViewWrapper();
		main._card_28 = new ImageViewWrapper();
		main._card_27 = new ImageViewWrapper();
		main._card_26 = new ImageViewWrapper();
		main._card_25 = new ImageViewWrapper();
		main._card_30 = new ImageViewWrapper();
		main._card_31 = new ImageViewWrapper();
		main._card_32 = new ImageViewWrapper();
		main._card_33 = new ImageViewWrapper();
		main._tabpane1 = new TabPaneWrapper();
		main._webview1 = new WebViewWrapper();
		main._pane1 = new PaneWrapper.ConcretePaneWrapper();
		main._button1 = new ButtonWrapper();
		main._grad = new ImageViewWrapper();
		main._redlbl = new LabelWrapper();
		main._redtext = new TextInputControlWrapper.TextFieldWrapper();
		main._bluelbl = new LabelWrapper();
		main._bluetext = new TextInputControlWrapper.TextFieldWrapper();
		main._chk_updates = new CheckboxWrapper();
		main._colourblob = new ImageViewWrapper();
		main._exportlbl = new LabelWrapper();
		main._exporttext = new TextInputControlWrapper.TextFieldWrapper();
		main._exportbutton = new ButtonWrapper();
		main._exporttype = new ChoiceBoxWrapper();
		main._temppreview = new ImageViewWrapper();
		main._tempcardprev = new ImageViewWrapper();
		main._attributelbl = new LabelWrapper();
		main._leveltypelbl = new LabelWrapper();
		main._tempcardlbl = new LabelWrapper();
		main._bloblbl = new LabelWrapper();
		main._copyview = new WebViewWrapper();
		main._imageview1 = new ImageViewWrapper();
		main._cardimagebounds = new ImageViewWrapper();
		main._cardimagebackground = new PaneWrapper.ConcretePaneWrapper();
		main._chk_newsonstartup = new CheckboxWrapper();
		main._locy = 0;
		main._link_r = new ImageViewWrapper();
		main._link_ul = new ImageViewWrapper();
		main._link_ur = new ImageViewWrapper();
		main._link_br = new ImageViewWrapper();
		main._link_bl = new ImageViewWrapper();
		main._link_u = new ImageViewWrapper();
		main._link_b = new ImageViewWrapper();
		main._link_l = new ImageViewWrapper();
		main._btnsearch = new ButtonWrapper();
		main._search_info_label = new LabelWrapper();
		main._search_list = new ListViewWrapper();
		main._search_txt = new TextInputControlWrapper.TextFieldWrapper();
		main._btnsetcard_search = new ButtonWrapper();
		main._search_cardimg = new ImageViewWrapper();
		main._btncheckupdates = new ButtonWrapper();
		main._txtdirectory = new TextInputControlWrapper.TextFieldWrapper();
		main._btnsetdir = new ButtonWrapper();
		main._tgldarkmode = new ButtonWrapper.ToggleButtonWrapper();
		main._btnopendir = new ButtonWrapper();
		main._exportext_2 = new ChoiceBoxWrapper();
		main._btnexport_2 = new ButtonWrapper();
		main._btnimportydk = new ButtonWrapper();
		main._progbar = new ProgressIndicatorWrapper();
		main._chkexactsearch = new CheckboxWrapper();
		main._lblreport = new LabelWrapper();
		main._atkcnv = new B4XCanvas();
		main._defcnv = new B4XCanvas();
		main._atkbmp = new PaneWrapper.ConcretePaneWrapper();
		main._defbmp = new PaneWrapper.ConcretePaneWrapper();
		main._atkimg = new ImageViewWrapper();
		main._defimg = new ImageViewWrapper();
		main._xui = new B4XViewWrapper.XUI();
		main._chk_useoldfont = new CheckboxWrapper();
		main._chk_englishattrib = new CheckboxWrapper();
		return "";
	}
	/**
	 * Shows up to two characters on the red label; a longer value leaves the label at its previous
	 * text.
	 */
	public static String  _redtext_textchanged (String _old,String _new) throws Exception{
		if (_new.length()<=2){
		_redlbl.setText(_new);
		}
		else {
		_redlbl.setText(_old);
		};
		return "";
	}
	/**
	 * Starts the dark mode state machine; control returns to the caller once it begins waiting for
	 * the news page to finish loading.
	 */
	public static void   _setdarkmode (boolean _dark) throws Exception{
ResumableSub_SetDarkMode rsub = new ResumableSub_SetDarkMode(null,_dark);
rsub.resume(ba, null);
}
// applies or removes the dark stylesheet, then reloads the web views and recolours the news page
public static class ResumableSub_SetDarkMode extends BA.ResumableSub {
public ResumableSub_SetDarkMode(main parent,boolean _dark) {
this.parent = parent;
this._dark = _dark;
}
main parent;
boolean _dark;
/**
 * Script run in the news page afterwards so its background matches the mode.
 */
String _script = "";
String _url = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
_script = "";
if (true) break;

case 1:
this.state = 6;
if (_dark) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The stylesheet's rules select on ids, so each control is given the id its rules use, and the
// four value labels lose their style classes.
_mainform.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TabStyle.css"));
_mainform.getRootPane().setId("RootPane");
_tabpane1.setId("InnerPane");
_exporttype.setId("choiceBox");
_exporttext.setId("textField");
_exportext_2.setId("choiceBox");
_search_txt.setId("textField");
_chkexactsearch.setId("checkBox");
_chk_updates.setId("checkBox");
_chk_newsonstartup.setId("checkBox");
_chk_useoldfont.setId("checkBox");
_chk_englishattrib.setId("checkBox");
_progbar.setId("progBar");
_script = "document.body.style.backgroundColor = '#222222'";
_atklbl.getStyleClasses().Clear();
_deflbl.getStyleClasses().Clear();
_bluelbl.getStyleClasses().Clear();
_redlbl.getStyleClasses().Clear();
 if (true) break;

case 5:
this.state = 6;
// Light mode removes every stylesheet on the form, not only the one added for dark mode.
_mainform.getStylesheets().Clear();
_script = "document.body.style.backgroundColor = '#FFFFFF'";
 if (true) break;

case 6:
this.state = 11;
// From here on an exception jumps to state 10, which logs it and ends the run instead of
// propagating it.
this.catchState = 10;
this.state = 8;
if (true) break;

case 8:
this.state = 11;
this.catchState = 10;
_webview1.LoadUrl("https://cardmaker.example/html/javanews");
_copyview.LoadUrl("https://cardmaker.example/html/copyrightinfo");
// Wait For records state 12 and returns; when webview1 raises PageFinished, resume runs again with
// the URL in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("webview1_pagefinished", ba, this, null);
this.state = 12;
return;
case 12:
this.state = 11;
_url = (String) result[0];
// Only webview1 receives the script; copyview is reloaded but its page colours are left as loaded.
_executejavascript(_webview1,_script);
 if (true) break;

case 10:
this.state = 11;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("4262183",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 11:
this.state = -1;
this.catchState = 0;
if (true) break;

default:
if (true) break;
            }
            }
        } 
       catch (Exception e) {
			// With catchState 0 the exception propagates; otherwise the loop continues at the
			// catch state with the exception recorded for LastException.
			if (catchState == 0) throw e;
			state = catchState;
			ba.setLastException(e);}
    }
}}

	/**
	 * Empty handler; the dark mode state machine receives this event through its Wait For.
	 */
	public static void  _webview1_pagefinished (String _url) throws Exception{
	}
	/**
	 * Builds a notification 450 wide at offset 25, 25 with a duration of 10, naming the new and
	 * the current version, and shows it; a click on it runs notify_action.
	 */
	public static String _shownotification () throws Exception{
		_notify._initialize(ba,main.getObject(),"notify",_mainform);
		_notify._setoffset((int)(25),(int)(25));
		_notify._form().setWindowWidth((double)(450));
		_notify._settitle("Update "+BA.NumberToString(_newversion)+" is available! (You have version "+BA.NumberToString(_version)+")");
		_notify._setmessage("Click here to download the new update!");
		_notify._setimage(_fx.LoadImageSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"MillenniumPuzzle.png",64d,64d));
		_notify._setspeedmultiplier((float) (1));
		_notify._setduration((int)(10));
		_notify._setbackcolor((JFX.PaintWrapper)(AbsObjectWrapper.ConvertToWrapper(new JFX.PaintWrapper(), _fx.Colors.White)));
		_notify._setmessagecolor(_fx.Colors.Black);
		_notify._settitlecolor(_fx.Colors.Black);
		_notify._show();
		return "";
	}
	/**
	 * Re-initializes the shared toast on every call. A non-empty heading shows title and message
	 * in their own colours; an empty heading shows only the message, and headingcolor is not used.
	 */
	public static String _showtoast (String _message,JFX.PaintWrapper _messagecolor,String _heading,JFX.PaintWrapper _headingcolor,double _time) throws Exception{
		_toast.Initialize(ba,"Toast");
		_toast.ToastIconSize32x32();
		_toast.setToastDuration(_time);
		_toast.setToastTextLocation(ToastMessageShowWrapper.TEXT_CENTER);
		_toast.setToastLocation(ToastMessageShowWrapper.TOAST_CENTER);
		if (_heading.equals("") == false){
			_toast.setToastMessageColor((Color)(_messagecolor.getObject()));
			_toast.setToastTitleColor((Color)(_headingcolor.getObject()));
			_toast.ToastShow2(_heading,_message);
		}
		else {
			_toast.setToastMessageColor((Color)(_messagecolor.getObject()));
			_toast.ToastShow(_message);
		};
		return "";
	}
	/**
	 * Same drop handling as on the add icon: an image, or the first dropped file with a positive
	 * size, becomes the card art rather than the template, and the add icon is hidden; URLs are
	 * only logged; every branch completes the drop.
	 */
	public static String _template_dragdropped (dragevent _e) throws Exception{
		String[] _s = null;
		String _ss = "";
		_s = _e._getdataids();
		{
			final String[] group10 = _s;
			final int groupLen10 = group10.length
			;int index10 = 0;
			;
			for (; index10 < groupLen10;index10++){
				_ss = group10[index10];
				Common.LogImpl("41310722",_ss,0);
			}
		}
;
		dragboard _b = _e._getdragboard();
		if (_b._hasimage()){
			ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
			_img = _b._getimage();
			if (_img!= null){
				if ((double) (_img.getHeight())>0 && (double) (_img.getWidth())>0) {
					_cardimage.SetImage((javafx.scene.image.Image)(_b._getimage().getObject()));
					_addicon.setVisible(false);
				};
			};
			_e._setdropcompleted(true);
		}
		else if (_b._hasfiles()){
			String _path = BA.ObjectToString(_b._getfiles().Get((int) (0)));
			ImageViewWrapper.ImageWrapper _imgfiles = new ImageViewWrapper.ImageWrapper();
			_imgfiles.Initialize("",_path);
			if (_imgfiles!= null){
				if ((double) (_imgfiles.getHeight())>0 && (double) (_imgfiles.getWidth())>0) {
					_cardimage.SetImage((javafx.scene.image.Image)(_imgfiles.getObject()));
					_addicon.setVisible(false);
				};
			};
			_e._setdropcompleted(true);
		}
		else if (_b._hasurl()){
			Common.LogImpl("41310753","URL Found " +_b._geturl(),0);
			_addicon.setVisible(false);
			_e._setdropcompleted(true);
		}
		else {
			_e._setdropcompleted(true);
		};
		return "";
	}
	/**
	 * Same acceptance rules as the add icon and the card art targets.
	 */
	public static String _template_dragover (dragevent _e) throws Exception{
		String _path = "";
		if (_e._getdragboard()._hasimage()){
			_e._accepttransfermodes((Object[])(_transfermode._copy));
			return "";
		}
		if (_e._getdragboard()._hasfiles()){
			boolean _found = false;
			_found = false;
			BA.IterableList group4 = _e._getdragboard()._getfiles();
			final int groupLen4 = group4.getSize()
			;int index4 = 0;
			;
			for (; index4 < groupLen4;index4++){
				_path = BA.ObjectToString(group4.Get(index4));
				if (_path.endsWith(".jpg")){
					_found = true;
				};
				if (_path.endsWith(".png")){
					_found = true;
				};
			}
;
			if (_found){
				_e._accepttransfermodes((Object[])(_transfermode._copy));
				return "";
			};
		}
		if (_e._getdragboard()._hasurl()){
			String _url = "";
			_url = _e._getdragboard()._geturl();
			boolean _found = false;
			if (_url.endsWith(".jpg") || _url.contains(".jpg?")){
				_found = true;
			};
			if (_url.endsWith(".png") || _url.contains(".png?")){
				_found = true;
			};
			if (_found){
				_e._accepttransfermodes((Object[])(_transfermode._copy));
			};
		};
		return "";
	}
	/**
	 * The clicked thumbnail's tag is the template id passed to settemplate.set.
	 */
	public static String _templates_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		ImageViewWrapper _view = null;
		_view = new ImageViewWrapper();
		_view = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
		_settemplate._set((int) (BA.ObjectToNumber(_view.getTag())));
		return "";
	}
	/**
	 * While the pointer is strictly inside the hovered thumbnail, previews its image and shows the
	 * template name for its tag.
	 */
	public static String _templates_mousemoved (NodeWrapper.MouseEventWrapper _e) throws Exception{
		ImageViewWrapper _view = null;
		_view = new ImageViewWrapper();
		_view = (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
		if (anywheresoftware.b4a.keywords.Common.Not(_e.getX()<=0 || _e.getY()<=0 || _e.getX()>=_view.getWidth() || _e.getY()>=_view.getHeight())){
		_tempcardprev.SetImage((javafx.scene.image.Image)(_view.GetImage().getObject()));
		_tempcardlbl.setText(_settemplate._getcardnamebyid((int) (BA.ObjectToNumber(_view.getTag()))));
		_tempcardprev.setVisible(true);
		};
		return "";
	}
	/**
	 * Stores the toggle, applies the theme, then saves; saving runs as soon as the theme routine
	 * pauses for the page load.
	 */
	public static String _tgldarkmode_selectedchange (boolean _selected) throws Exception{
		_config._darkmode = _selected;
		_setdarkmode(_config._darkmode);
		_config._savesettings();
		return "";
	}
	/**
	 * The first tick shows the main form, closes the splash and stops the timer, so later ticks
	 * never come.
	 */
	public static String  _timer1_tick () throws Exception{
		_mainform.Show();
		_splashscreen.Close();
		_timer1.setEnabled(false);
		return "";
	}
	/**
	 * Selects level type 1, re-applies the level in label2 under that type, and gives this button
	 * full alpha while dimming the other two.
	 */
	public static String  _type_neg_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_leveltype = 1;
		_setlevel._set((int) (Double.parseDouble(_label2.getText())));
		_type_norm.setAlpha(0.6d);
		_type_neg.setAlpha(1d);
		_type_xyz.setAlpha(0.6d);
		return "";
	}
	/**
	 * Selects level type 0 with the same re-apply and highlight steps.
	 */
	public static String  _type_norm_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_leveltype = 0;
		_setlevel._set((int) (Double.parseDouble(_label2.getText())));
		_type_norm.setAlpha(1d);
		_type_neg.setAlpha(0.6d);
		_type_xyz.setAlpha(0.6d);
		return "";
	}
	/**
	 * Selects level type 2 with the same re-apply and highlight steps.
	 */
	public static String  _type_xyz_mouseclicked (NodeWrapper.MouseEventWrapper _e) throws Exception{
		_leveltype = 2;
		_setlevel._set((int) (Double.parseDouble(_label2.getText())));
		_type_norm.setAlpha(0.6d);
		_type_neg.setAlpha(0.6d);
		_type_xyz.setAlpha(1d);
		return "";
	}
	/**
	 * Shows the ATK and DEF labels only in old-font mode. Clearing a field and then restoring it
	 * runs its change handler twice, ending on the current value; a field that is already empty
	 * sees no change, so nothing is redrawn for it.
	 */
	public static String _useoldfont (boolean _old) throws Exception{
		String _a = "";
		_atklbl.setVisible(_old);
		_deflbl.setVisible(_old);
		// re-setting the text fires the text-changed events so the values are redrawn
		_a = _atktext.getText();
		_atktext.setText("");
		_atktext.setText(_a);
		_a = _deftext.getText();
		_deftext.setText("");
		_deftext.setText(_a);
		return "";
	}

/**
 * Instance kept for the framework; every member of this class is static.
 */
public static main mostCurrent = new main();
/**
 * Framework context for this class; events such as appstart and the handlers' names are raised
 * through it.
 */
public static BA ba = new FxBA("anime.ygo.cm", "anime.ygo.cm.main", null);

static {
	// Registers this class's handler methods, then raises SHELL and CREATE only when ba is a
	// ShellBA.
	ba.loadHtSubs(main.class);
	if (ba.getClass().getName().endsWith("ShellBA")) {
		ba.raiseEvent2(null, true, "SHELL", false);
		ba.raiseEvent2(null, true, "CREATE", true, "anime.ygo.cm.main", ba);
	}
}

public static Class<?> getObject() {
	return main.class;
}

public static void main(String[] args) {
	launch(args);
}

/**
 * JavaFX entry point. LCD text smoothing is turned off, density is taken from the primary screen's
 * DPI, all module globals are set up once, and the stage is wrapped as an 884 by 583 form that is
 * passed with the raw arguments to appstart. Any throwable is printed and ends the process with
 * status 1.
 */
public void start(Stage stage) {
try {
	System.setProperty("prism.lcdtext", "false");
	FxBA.application=this;

   Common.setDensity(Screen.getPrimary().getDpi());
   Common.LogDebug("Program started.");
			   initializeProcessGlobals();
             Form frm = new Form();
       frm.initWithStage(ba, stage, 884, 583);
       ba.raiseEvent(null, "appstart", frm, (String[])(getParameters().getRaw().toArray(new String[0])));

} catch (Throwable e) {
	BA.printException(e, true);
	System.exit(1);
}
}

private static boolean processGlobalsRun;
/**
 * The flag turns repeat calls into no-ops. Modules run in a fixed order, main after cssutils and
 * dateutils but before config and the rest, and a failure in any of them is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
cssutils._process_globals();
dateutils._process_globals();
main._process_globals();
config._process_globals();
export._process_globals();
settemplate._process_globals();
setattribute._process_globals();
searchcards._process_globals();
setlevel._process_globals();
initiatelink._process_globals();
reporting._process_globals();
transfermode._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static Common __c = null;
public static draganddrop _drag = null;
public static JFX _fx = null;
public static Form _mainform = null;
public static Form _splashscreen = null;
public static TextInputControlWrapper.TextFieldWrapper _atktext = null;
public static LabelWrapper _atklbl = null;
public static ImageViewWrapper _addicon = null;
public static LabelWrapper _deflbl = null;
public static TextInputControlWrapper.TextFieldWrapper _deftext = null;
public static ImageViewWrapper.ImageWrapper _addiconimg = null;
public static ImageViewWrapper.ImageWrapper _templateimg = null;
public static ImageViewWrapper.ImageWrapper _levelimg = null;
public static ImageViewWrapper.ImageWrapper _attrimg = null;
public static ImageViewWrapper _cardimage = null;
public static ImageViewWrapper _attribicon = null;
public static ImageViewWrapper _levelimage = null;
public static ImageViewWrapper _template = null;
public static FileChooserWrapper _selectimg = null;
public static List _extlist = null;
public static List _exporttypelist = null;
/**
 * 0, 1 or 2, as set by the three level type buttons.
 */
public static int _leveltype = 0;
/**
 * Attribute id of the last clicked attribute icon.
 */
public static int _attid = 0;
/**
 * Local version and the version from the last Job1 reply, both parsed as doubles in jobdone.
 */
public static double _version = 0.0;
public static double _newversion = 0.0;
public static Timer _timer1 = null;
public static jnotifications _notify = null;
public static ToastMessageShowWrapper _toast = null;
/**
 * Export extension picked in either choice box.
 */
public static String _exptype = "";
public static SliderWrapper _levelslider = null;
public static LabelWrapper _label2 = null;
public static ImageViewWrapper _att_earth = null;
public static ImageViewWrapper _att_water = null;
public static ImageViewWrapper _att_fire = null;
public static ImageViewWrapper _att_light = null;
public static ImageViewWrapper _att_wind = null;
public static ImageViewWrapper _att_divine = null;
public static ImageViewWrapper _att_dark = null;
public static ImageViewWrapper _type_neg = null;
public static ImageViewWrapper _type_xyz = null;
public static ImageViewWrapper _type_norm = null;
public static ScrollPaneWrapper _scrollpane1 = null;
/**
 * Card art base size, taken at startup and used by openfileimg.
 */
public static main._point _card_art_dimensions = null;
public static ImageViewWrapper _card_1 = null;
public static ImageViewWrapper _card_2 = null;
public static ImageViewWrapper _card_3 = null;
public static ImageViewWrapper _card_4 = null;
public static ImageViewWrapper _card_5 = null;
public static ImageViewWrapper _card_6 = null;
public static ImageViewWrapper _card_7 = null;
public static ImageViewWrapper _card_8 = null;
public static ImageViewWrapper _card_9 = null;
public static ImageViewWrapper _card_10 = null;
public static ImageViewWrapper _card_11 = null;
public static ImageViewWrapper _card_12 = null;
public static ImageViewWrapper _card_13 = null;
public static ImageViewWrapper _card_14 = null;
public static ImageViewWrapper _card_15 = null;
public static ImageViewWrapper _card_16 = null;
public static ImageViewWrapper _card_17 = null;
public static ImageViewWrapper _card_18 = null;
public static ImageViewWrapper _card_19 = null;
public static ImageViewWrapper _card_20 = null;
public static ImageViewWrapper _card_21 = null;
public static ImageViewWrapper _card_22 = null;
public static ImageViewWrapper _card_23 = null;
public static ImageViewWrapper _card_24 = null;
public static ImageViewWrapper _card_29 = null;
public static ImageViewWrapper _card_28 = null;
public static ImageViewWrapper _card_27 = null;
public static ImageViewWrapper _card_26 = null;
public static ImageViewWrapper _card_25 = null;
public static ImageViewWrapper _card_30 = null;
public static ImageViewWrapper _card_31 = null;
public static ImageViewWrapper _card_32 = null;
public static ImageViewWrapper _card_33 = null;
public static TabPaneWrapper _tabpane1 = null;
public static WebViewWrapper _webview1 = null;
public static PaneWrapper.ConcretePaneWrapper _pane1 = null;
public static ButtonWrapper _button1 = null;
public static ImageViewWrapper _grad = null;
public static LabelWrapper _redlbl = null;
public static TextInputControlWrapper.TextFieldWrapper _redtext = null;
public static LabelWrapper _bluelbl = null;
public static TextInputControlWrapper.TextFieldWrapper _bluetext = null;
public static CheckboxWrapper _chk_updates = null;
public static ImageViewWrapper _colourblob = null;
public static LabelWrapper _exportlbl = null;
public static TextInputControlWrapper.TextFieldWrapper _exporttext = null;
public static ButtonWrapper _exportbutton = null;
public static ChoiceBoxWrapper _exporttype = null;
public static ImageViewWrapper _temppreview = null;
public static ImageViewWrapper _tempcardprev = null;
public static LabelWrapper _attributelbl = null;
public static LabelWrapper _leveltypelbl = null;
public static LabelWrapper _tempcardlbl = null;
public static LabelWrapper _bloblbl = null;
public static WebViewWrapper _copyview = null;
public static ImageViewWrapper _imageview1 = null;
public static ImageViewWrapper _cardimagebounds = null;
public static PaneWrapper.ConcretePaneWrapper _cardimagebackground = null;
public static CheckboxWrapper _chk_newsonstartup = null;
/**
 * DEF label top plus 2, set in appstart.
 */
public static int _locy = 0;
public static ImageViewWrapper _link_r = null;
public static ImageViewWrapper _link_ul = null;
public static ImageViewWrapper _link_ur = null;
public static ImageViewWrapper _link_br = null;
public static ImageViewWrapper _link_bl = null;
public static ImageViewWrapper _link_u = null;
public static ImageViewWrapper _link_b = null;
public static ImageViewWrapper _link_l = null;
public static ButtonWrapper _btnsearch = null;
public static LabelWrapper _search_info_label = null;
public static ListViewWrapper _search_list = null;
public static TextInputControlWrapper.TextFieldWrapper _search_txt = null;
public static ButtonWrapper _btnsetcard_search = null;
public static ImageViewWrapper _search_cardimg = null;
public static ButtonWrapper _btncheckupdates = null;
public static TextInputControlWrapper.TextFieldWrapper _txtdirectory = null;
public static ButtonWrapper _btnsetdir = null;
public static ButtonWrapper.ToggleButtonWrapper _tgldarkmode = null;
public static ButtonWrapper _btnopendir = null;
public static ChoiceBoxWrapper _exportext_2 = null;
public static ButtonWrapper _btnexport_2 = null;
public static ButtonWrapper _btnimportydk = null;
public static ProgressIndicatorWrapper _progbar = null;
public static CheckboxWrapper _chkexactsearch = null;
public static LabelWrapper _lblreport = null;
/**
 * Canvases over atkbmp and defbmp; what they draw reaches the card only as snapshots in atkimg and
 * defimg.
 */
public static B4XCanvas _atkcnv = null;
public static B4XCanvas _defcnv = null;
public static PaneWrapper.ConcretePaneWrapper _atkbmp = null;
public static PaneWrapper.ConcretePaneWrapper _defbmp = null;
public static ImageViewWrapper _atkimg = null;
public static ImageViewWrapper _defimg = null;
public static B4XViewWrapper.XUI _xui = null;
public static CheckboxWrapper _chk_useoldfont = null;
public static CheckboxWrapper _chk_englishattrib = null;
public static cssutils _cssutils = null;
public static dateutils _dateutils = null;
public static config _config = null;
public static export _export = null;
public static settemplate _settemplate = null;
public static setattribute _setattribute = null;
public static searchcards _searchcards = null;
public static setlevel _setlevel = null;
public static initiatelink _initiatelink = null;
public static reporting _reporting = null;
public static transfermode _transfermode = null;
public static httputils2service _httputils2service = null;
public static xuiviewsutils _xuiviewsutils = null;
}
