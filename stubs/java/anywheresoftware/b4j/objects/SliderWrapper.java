// Stand-in for the B4J library class SliderWrapper, written from its callers: a Slider (raises ValueChange).
package anywheresoftware.b4j.objects;

import javafx.scene.control.Slider;

public class SliderWrapper extends NodeWrapper<Slider> {
	public void setValue(double value) {
		getObject().setValue(value);
	}
}
