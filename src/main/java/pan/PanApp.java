/*
 * Runs on the Swing application framework: main launches PanApp, startup shows a PanView built
 * with this application, and getApplication returns the running instance.
 */
package pan;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

public class PanApp extends SingleFrameApplication {

    @Override protected void startup() {
        show(new PanView(this));
    }

    @Override protected void configureWindow(Window root) {
    }

    public static PanApp getApplication() {
        return Application.getInstance(PanApp.class);
    }

    public static void main(String[] args) {
        launch(PanApp.class, args);
    }
}
