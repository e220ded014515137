/*
 * Builds a modal, fixed-size dialog whose texts are all read from the resource map for this class.
 * The layout is a bold title on top, a three-row grid of version, vendor and homepage in the
 * middle, and the description beside a close button at the bottom. The close button is bound by
 * name to the closeAboutBox action. It is also made the root pane's default button, so Enter
 * closes the dialog too. Both that action and the window's own close box dispose the dialog.
 */
package pan;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The about box that PanView.showAboutBox creates. Its texts come from PanAboutBox.properties,
 * whose parent map is PanApp.properties (title, version, vendor, homepage, description).
 */
public class PanAboutBox extends JDialog {

    public PanAboutBox(java.awt.Frame parent) {
        super(parent);
        initComponents();
        // closeButton is only assigned inside initComponents, so this call must come after it, or
        // the default button would be set to null.
        getRootPane().setDefaultButton(closeButton);
    }

    @Action
    public void closeAboutBox() {
        dispose();
    }

    private void initComponents() {
        ResourceMap resourceMap = Application.getInstance(PanApp.class).getContext().getResourceMap(PanAboutBox.class);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(resourceMap.getString("title")); // NOI18N
        // Modal, so while it shows, input to the parent frame is blocked until the dialog is
        // disposed.
        setModal(true);
        setName("aboutBox"); // NOI18N
        setResizable(false);

        JLabel appTitleLabel = new JLabel(resourceMap.getString("Application.title")); // NOI18N
        // The title font is the label's own font in bold and four points larger, so a 12-point
        // default becomes 16.
        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(Font.BOLD, appTitleLabel.getFont().getSize() + 4));
        appTitleLabel.setName("appTitleLabel"); // NOI18N
        JLabel appDescLabel = new JLabel(resourceMap.getString("appDescLabel.text")); // NOI18N
        appDescLabel.setName("appDescLabel"); // NOI18N

        // Three rows of two columns, with 8 pixels between columns and 4 between rows; the six
        // adds below fill it row by row, each caption followed by its value.
        JPanel details = new JPanel(new GridLayout(3, 2, 8, 4));
        details.add(new JLabel(resourceMap.getString("versionLabel.text"))); // NOI18N
        details.add(new JLabel(resourceMap.getString("Application.version"))); // NOI18N
        details.add(new JLabel(resourceMap.getString("vendorLabel.text"))); // NOI18N
        details.add(new JLabel(resourceMap.getString("Application.vendor"))); // NOI18N
        details.add(new JLabel(resourceMap.getString("homepageLabel.text"))); // NOI18N
        details.add(new JLabel(resourceMap.getString("Application.homepage"))); // NOI18N

        closeButton = new JButton();
        // The action is looked up by the string "closeAboutBox" among the @Action methods of this
        // instance, so renaming that method without changing this string leaves the button with no
        // action.
        closeButton.setAction(Application.getInstance(PanApp.class).getContext().getActionMap(PanAboutBox.class, this).get("closeAboutBox")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        content.add(appTitleLabel, BorderLayout.NORTH);
        content.add(details, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout(8, 8));
        south.add(appDescLabel, BorderLayout.CENTER);
        south.add(closeButton, BorderLayout.EAST);
        content.add(south, BorderLayout.SOUTH);
        getContentPane().add(content);
        // pack sizes the dialog to its components' preferred sizes; because resizing is turned
        // off, this stays its size.
        pack();
    }

    private JButton closeButton;
}
