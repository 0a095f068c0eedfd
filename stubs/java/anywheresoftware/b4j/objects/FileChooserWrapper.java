// Stand-in for the B4J library class FileChooserWrapper, written from its callers: an open-file dialog.
package anywheresoftware.b4j.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.stage.FileChooser;

public class FileChooserWrapper extends AbsObjectWrapper<FileChooser> {
	public void Initialize() {
		setObject(new FileChooser());
	}

	public void setTitle(String title) {
		getObject().setTitle(title);
	}

	/** Makes the one filter of the dialog: description and patterns such as "*.png". */
	public void SetExtensionFilter(String description, List extensions) {
		ArrayList<String> ext = new ArrayList<String>();
		for (int i = 0; i < extensions.getSize(); i++)
			ext.add(String.valueOf(extensions.Get(i)));
		getObject().getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, ext));
	}

	/** The chosen file's path, or "" when cancelled. */
	public String ShowOpen(Form owner) {
		java.io.File f = getObject().showOpenDialog(owner == null ? null : owner.stage);
		return f == null ? "" : f.getAbsolutePath();
	}
}
