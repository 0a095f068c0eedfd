/*
 * Wraps one shared toast notifier for B4J apps. Initialize links the notifier singleton and the BA
 * context, and each ToastShow variant stops any popup already showing, records a display mode
 * number 1 to 6, and passes title, message and icon to the notifier. The location, text alignment,
 * color, icon size and owner setters write static fields on the notifier, so they are shared by
 * every wrapper instance. setToastNotificationOwner reads the stored popup location when it is
 * called, so setToastLocation has to be called before it.
 */
package anywheresoftware.giuseppe.salvi.toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.giuseppe.salvi.toast.notification.ToastNotification;

import javafx.geometry.Pos;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.util.Duration;

/**
 * <h1>Class ToastMessageShow.</h1>
 *
 * Jar refers to B4J library:<br>
 * 1)...enable you to display Notification messages on your JavaFx Applications.<br>
 * 2)...Notification can be set location, duration, text.<br> 
 * Valid for B4j Application.<br>
 */
@BA.ShortName("ToastMessageShow")
@BA.Author("ExampleAuthor")

@BA.Version(1.1f)


public class ToastMessageShowWrapper {

    /**
     * Stays null until Initialize runs. The ToastShow methods and setToastDuration use it, so
     * calling any of them first throws a NullPointerException.
     */
    private ToastNotification.ToastNotifier toast;
    /**
     * Keeps the event name in lower case, as the sub names are looked up. Initialize raises that event at once.
     */
    protected String eventName;

    /*
     * ----------------------------------------------------------
     * ==========================================================
     * Construction & Initialize
     * ==========================================================
     * ----------------------------------------------------------
     */

    public void LIBRARY_DOC() {
    }

    //Initializes the ToastMessage library object
    @BA.RaisesSynchronousEvents
    public void Initialize(BA ba, String EventName) {

        // This is the shared notifier singleton, so separate wrapper instances all drive the same
        // popup.
        toast = ToastNotification.ToastNotifier.INSTANCE;
        this.eventName = EventName.toLowerCase();
        this.ba = ba;

        // Raises the named event right away during Initialize, with the BA object as sender. This
        // is why the method carries the RaisesSynchronousEvents annotation.
        ba.raiseEventFromUI(this.ba, eventName);

    }
    
    
    //*****ToastMessage*****//
    private BA ba;
    //Predefinite icon
    public static final Image TOAST_ERROR_ICON = ToastNotification.ERROR_ICON;
    public static final Image TOAST_INFO_ICON = ToastNotification.INFO_ICON;
    public static final Image TOAST_SUCCESS_ICON = ToastNotification.SUCCESS_ICON;
    public static final Image TOAST_WARNING_ICON = ToastNotification.WARNING_ICON;

    //Predefinite Popup Pos property
    public static final Pos TOAST_BOTTOM_CENTER = Pos.BOTTOM_CENTER;
    public static final Pos TOAST_BOTTOM_LEFT = Pos.BOTTOM_LEFT;
    public static final Pos TOAST_BOTTOM_RIGHT = Pos.BOTTOM_RIGHT;

    //Predefinite text location property
    public static final int TEXT_CENTER=1;
    /**
     * Plain int codes that setToastTextLocation turns into Pos values: 0 is CENTER_LEFT, 1 is
     * CENTER and 2 is CENTER_RIGHT.
     */
    public static final int TEXT_LEFT=0;
    public static final int TEXT_RIGHT=2;
    
    public static final Pos TOAST_CENTER = Pos.CENTER;
    public static final Pos TOAST_CENTER_LEFT = Pos.CENTER_LEFT;
    public static final Pos TOAST_CENTER_RIGHT = Pos.CENTER_RIGHT;
    public static final Pos TOAST_TOP_CENTER = Pos.TOP_CENTER;
    public static final Pos TOAST_TOP_LEFT = Pos.TOP_LEFT;
    public static final Pos TOAST_TOP_RIGHT = Pos.TOP_RIGHT;

    //Predefinite Popup Show property
    public static final double TOAST_LONG_DELAY = 3.5;
    /**
     * Durations are in seconds, to be passed to setToastDuration. For example, 3.5 becomes
     * Duration.seconds(3.5), which is 3500 ms.
     */
    public static final double TOAST_SHORT_DELAY = 2;

    /*
     * ----------------------------------------------------------
     * ==========================================================
     * Methods
     * ==========================================================
     * ----------------------------------------------------------
     */
    public void ToastShow(String message) {

        // Stops any current popup first, so only one toast is showing at a time. The display
        // number records which variant made the call.
        ToastStop();
        ToastNotification.display = 1;
        // A missing title is passed as an empty string and a missing icon as null. The other
        // variants follow the same pattern for their missing parts.
        toast.notify("", message, null);

    }

    /**
     * Your Toast here
     *
     * @param title
     * @param message
     */
    public void ToastShow2(final String title, final String message) {

        ToastStop();
        ToastNotification.display = 2;
        toast.notify(title, message, null);

    }

    /**
     * Your Toast here
     *
     * @param message
     * @param icon
     */
    public void ToastShow3(final String message, Image icon) {

        ToastStop();
        ToastNotification.display = 3;
        toast.notify("", message, icon);

    }

    /**
     * Your Toast here
     *
     * @param title
     * @param message
     * @param icon
     */
    public void ToastShow4(final String title, final String message, Image icon) {

        ToastStop();
        ToastNotification.display = 4;
        toast.notify(title, message, icon);

    }

    /**
     * Your Toast here
     *
     * @param title
     * @param icon
     */
    public void ToastShow5(final String title, Image icon) {

        ToastStop();
        ToastNotification.display = 5;
        toast.notify(title, "", icon);

    }

    /**
     * Your Toast here
     *
     * @param icon
     */
    public void ToastShow6(Image icon) {

        ToastStop();
        ToastNotification.display = 6;
        toast.notify("", "", icon);

    }

    /**
     * set position
     *
     * @param position
     */
    public void setToastLocation(final Pos position) {

        ToastNotification.ToastNotifier.popupLocation = position;

    }
    
    /**
     * set text position
     *
     * @param position
     */
    public void setToastTextLocation(final int position) {

       // Any value other than 0, 1 or 2 matches no case and leaves the previous alignment
       // unchanged.
       switch (position) {

            case TEXT_LEFT:
                ToastNotification.ToastNotifier.text_and_icon_Location = Pos.CENTER_LEFT;
                break;
            case TEXT_RIGHT:
                ToastNotification.ToastNotifier.text_and_icon_Location = Pos.CENTER_RIGHT;
                break;

            case TEXT_CENTER:
                ToastNotification.ToastNotifier.text_and_icon_Location = Pos.CENTER;
                break;
           
        }

    }

    /**
     * set Duration time
     *
     * @param duration in seconds
     */
    public void setToastDuration(final double duration) {

        // Works on the shared instance, so the lifetime applies to every wrapper. For example,
        // TOAST_SHORT_DELAY gives Duration.seconds(2), which is 2000 ms.
        toast.setPopupLifetime(Duration.seconds(duration));

    }

    /**
     * set the owner form used to compute the popup position
     *
     * @param owner
     */
    public void setToastNotificationOwner(final Form owner) {
        // Owner must not be null, or reading its stage throws a NullPointerException. The notifier
        // gets the location stored at this moment, so a later setToastLocation call is not part of
        // this computation.

        //Compute and set popup position location on screen
        ToastNotification.ToastNotifier.setPopupLocation(owner.stage, ToastNotification.ToastNotifier.popupLocation);

    }

    /**
     * set IconSize property
     *
     */
    public void ToastIconSize16x16() {
        // Width and height are always set to the same value. The fields are static, so the size
        // applies to all wrappers.
        ToastNotification.ToastNotifier.ICON_WIDTH = 16.00;
        ToastNotification.ToastNotifier.ICON_HEIGHT = 16.00;

    }

    public void ToastIconSize24x24() {
        ToastNotification.ToastNotifier.ICON_WIDTH = 24.00;
        ToastNotification.ToastNotifier.ICON_HEIGHT = 24.00;

    }

    public void ToastIconSize32x32() {
        ToastNotification.ToastNotifier.ICON_WIDTH = 32.00;
        ToastNotification.ToastNotifier.ICON_HEIGHT = 32.00;

    }

    public void ToastIconSize40x40() {
        ToastNotification.ToastNotifier.ICON_WIDTH = 40.00;
        ToastNotification.ToastNotifier.ICON_HEIGHT = 40.00;

    }

    public void ToastIconSize48x48() {
        ToastNotification.ToastNotifier.ICON_WIDTH = 48.00;
        ToastNotification.ToastNotifier.ICON_HEIGHT = 48.00;

    }
    
    /**
     * set Toast Msg Color
     *
     * @param color
     */
    public void setToastMessageColor(final Color color) {

        ToastNotification.ToastNotifier.messageColor = color;

    }
    
    /**
     * set Toast title Color
     *
     * @param color
     */
    public void setToastTitleColor(final Color color) {

        ToastNotification.ToastNotifier.titleColor = color;

    }
    
    /**
     * stop popup toast
     */
    public void ToastStop() {
        // A static call that does not use the toast field, so it runs even before Initialize.
        ToastNotification.ToastNotifier.stop();
    }  
    
    /**
     * get Version
     * @return a String value containing the version
     */
    public String getVersion() {
        // Returns a fixed literal with a newline between the name and the author line. It does not
        // read the Version annotation.
        return "jCoverFlow v1.1" + "\n By Example Author";
    }    

    
       
    
}
