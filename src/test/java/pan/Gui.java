package pan;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * Drives the running program the way a user does: presses named components, reads and answers
 * the JOptionPane dialogs it shows, reads the text area and the files it writes. The tests run in
 * target/work, a copy of the data that the build makes.
 */
final class Gui {

    static final String RUNTIME = "./src/pan/runtimeData/";
    static final String DATA = "./src/pan/dataFiles/";
    private static JOptionPane last;

    private Gui() {
    }

    static <T> T onEdt(final Callable<T> call) {
        final AtomicReference<T> result = new AtomicReference<T>();
        try {
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    try {
                        result.set(call.call());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result.get();
    }

    /** The showing option pane that was not answered yet, or null after the timeout. */
    static JOptionPane dialog(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = find(w, JOptionPane.class, null);
                    if (pane != null && pane != last) {
                        return pane;
                    }
                }
            }
            pause(50);
        }
        return null;
    }

    static JOptionPane dialog() {
        JOptionPane pane = dialog(20000);
        if (pane == null) {
            throw new AssertionError("no dialog showed");
        }
        return pane;
    }

    static String message(JOptionPane pane) {
        return String.valueOf(pane.getMessage());
    }

    /** Closes the pane as its OK button does, with the given input (null for a message). */
    static void answer(final JOptionPane pane, final Object input) {
        close(pane, input, JOptionPane.OK_OPTION);
    }

    /** Closes the pane as its Cancel button does: an input dialog then returns null. */
    static void cancel(JOptionPane pane) {
        close(pane, null, JOptionPane.CANCEL_OPTION);
    }

    private static void close(final JOptionPane pane, final Object input, final int option) {
        last = pane;
        onEdt(new Callable<Object>() {
            public Object call() {
                if (input != null) {
                    pane.setInputValue(input);
                }
                pane.setValue(option);
                return null;
            }
        });
        settle();
    }

    /** Waits for the next dialog, answers it with OK and returns its message. */
    static String ok() {
        JOptionPane pane = dialog();
        answer(pane, null);
        return message(pane);
    }

    /** Presses a menu item or button of the main window without waiting for its handler. */
    static void press(String name) {
        final AbstractButton button = onEdt(new Callable<AbstractButton>() {
            public AbstractButton call() {
                return named(PanApp.getApplication().getMainFrame(), name);
            }
        });
        if (button == null) {
            throw new AssertionError("no component " + name);
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        pause(100);
    }

    static AbstractButton named(Container root, String name) {
        AbstractButton found = find(root, AbstractButton.class, name);
        if (found == null && root instanceof javax.swing.JFrame) {
            JMenuBar bar = ((javax.swing.JFrame) root).getJMenuBar();
            for (int i = 0; found == null && i < bar.getMenuCount(); i++) {
                found = inMenu(bar.getMenu(i), name);
            }
        }
        return found;
    }

    private static AbstractButton inMenu(JMenu menu, String name) {
        for (Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) {
                AbstractButton found = inMenu((JMenu) c, name);
                if (found != null) {
                    return found;
                }
            }
            if (c instanceof AbstractButton && (name.equals(c.getName()) || name.equals(((AbstractButton) c).getText()))) {
                return (AbstractButton) c;
            }
        }
        return null;
    }

    /** The first component of that type under root, with that name or label unless name is null. */
    static <T> T find(Component root, Class<T> type, String name) {
        if (type.isInstance(root) && (name == null || name.equals(root.getName())
                || root instanceof AbstractButton && name.equals(((AbstractButton) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) {
                T found = find(c, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a showing window of that type, with that name unless name is null. */
    static <T extends Window> T window(Class<T> type, String name) {
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && (name == null || name.equals(w.getName()))) {
                    return type.cast(w);
                }
            }
            pause(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showed");
    }

    /** Waits until the event queue has run everything queued so far. */
    static void settle() {
        onEdt(new Callable<Object>() {
            public Object call() {
                return null;
            }
        });
    }

    static String text() {
        settle();
        return onEdt(new Callable<String>() {
            public String call() {
                return find(PanApp.getApplication().getMainFrame(), JTextArea.class, "jTextArea1").getText();
            }
        });
    }

    static void type(final String text) {
        onEdt(new Callable<Object>() {
            public Object call() {
                find(PanApp.getApplication().getMainFrame(), JTextArea.class, "jTextArea1").setText(text);
                return null;
            }
        });
    }

    /** Types the text and runs File > Analyze > Preliminary Analysis on it. */
    static String analyze(String text) {
        type(text);
        press("jMenuItem1");
        return text();
    }

    static String read(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void write(String path, String content) {
        try {
            Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void delete(String path) {
        new File(path).delete();
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
