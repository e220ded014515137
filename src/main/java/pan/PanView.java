/*
 * Runs the main window of a Swing Application Framework program that takes text typed or picked
 * into the text area, sends it through part-of-speech tagging, phrase splitting and clause
 * analysis, and shows the stored analysis in the same text area. Data passes between steps through
 * files under ./src/pan/runtimeData, which are resolved against the process working directory. The
 * constructor resets those files at startup. Follow-up menu actions then test whether a file such
 * as post.txt, text.txt or PAN_ANALYSIS.txt exists, and refuse to run until an analysis has
 * produced it. The status bar's message text and busy animation follow the application's
 * TaskMonitor.
 */
package pan;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The application's main frame.
 */
public class PanView extends FrameView {

    /**
     * The steps run in a fixed order. initComponents comes first because the timers and listeners
     * below use statusMessageLabel and statusAnimationLabel, which stay null until it assigns
     * them. Next come the runtime file resets, then the modal opener dialog. The welcome text is
     * set last, so it fills the text area once the opener is dismissed.
     */
    public PanView(SingleFrameApplication app) {
        super(app);

        initComponents();

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // getInteger returns a boxed value that is unboxed into an int here, so the resource
        // bundle has to define StatusBar.messageTimeout.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        // Clears the status message once messageTimeout milliseconds have passed. The timer is
        // restarted for every new message (see the TaskMonitor listener), so the delay counts from
        // the latest message and not the first.
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        // Without this the timer would blank the label again every messageTimeout milliseconds.
        // One firing per restart is enough.
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads one icon per array slot, using keys StatusBar.busyIcons[0] through
        // StatusBar.busyIcons[14]. The array length is what decides how many keys are read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        // Moves to the next busy frame every busyAnimationRate milliseconds while at least one
        // task is running.
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The modulo wraps the animation around. With 15 icons, index 14 becomes (14 + 1)
                // % 15 = 0, so the frames repeat in order.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        // Shown whenever no task is running, both at startup and after every "done" event.
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Turns the TaskMonitor's property changes into status bar updates. "started" begins the
        // animation from frame 0, "done" stops it and restores the idle icon, and "message" shows
        // the new text and restarts the clear-out timer.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // If the timer is already running, a second "started" event leaves the current
                    // frame and index alone, so the animation does not jump back to frame 0.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message is shown as an empty string, so the label never receives
                    // null.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    // restart rather than start, so a message arriving while the previous one is
                    // still showing gets the full timeout.
                    messageTimer.restart();
                }
            }
        });
        // set initial function keys
        try {
            // Writes "1" to the learning flag file at every launch, so a value left by jButton1 in
            // an earlier session does not carry over. If the directory is missing, the IOException
            // is caught, nothing is written, and no message is shown.
            BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/learnFunctionKey.txt"));
            out.write("1");
            out.close();
        } catch (IOException e) {
        }
        try {
            // Resets this flag file to "1" at startup, the same way as the learning flag. Write
            // failures are also ignored.
            BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/enhancedParser.txt"));
            out.write("1");
            out.close();
        } catch (IOException e) {
        }

        // cleanse runtime data ONlY!!!
        File file = new File("./src/pan/runtimeData/edrDATA.txt");
        // Each result file is deleted only if it exists, and the boolean from delete is ignored.
        // Because later handlers test for post.txt, text.txt, PAN_ANALYSIS.txt and
        // themeCommonalities.txt, clearing them here makes those handlers ask for a fresh analysis
        // instead of showing results from an earlier session.
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/themeData.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/PAN_ANALYSIS.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/themeCommonalities.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/post.txt");
        if (file.exists()) {
            file.delete();
        }
        // postID.txt is also deleted by jMenuItem7 and at the start of each new analysis. Removing
        // it here means no stored end-of-clause point from a previous session survives.
        file = new File("./src/pan/runtimeData/postID.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/plosiveData.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/sentanceType.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/textAnalyzed.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/phonemes.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/lexical.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/opposition.txt");
        if (file.exists()) {
            file.delete();
        }
        file = new File("./src/pan/runtimeData/text.txt");
        if (file.exists()) {
            file.delete();
        }
        // random opener on startup
        String opener = null;
        // A new Random is created for each window, so the opener is picked independently at every
        // start.
        Random rand = new Random();
        // nextInt(19) returns 0 through 18, and each value has its own branch, so opener is
        // never null when shown. Adding an opener means raising the bound and adding a branch
        // together.
        int num = rand.nextInt(19);
        if (num == 0) {
            opener = "P.A.N. started development in late '07";
        } else if (num == 1) {
            opener = "only with a quieted mind, can you hear the voices of inspiration";
        } else if (num == 2) {
            opener = "P.A.N. works best on difficult to understand texts";
        } else if (num == 3) {
            opener = "it's always a good idea to make sure your data files are complete. click: 'Maintenance' > 'Maintain ... Data'";
        } else if (num == 4) {
            opener = "if you can find the good in something, you can make good of anything";
        } else if (num == 5) {
            opener = "open minds are like an empty cup, easier to fill with substance";
        } else if (num == 6) {
            opener = "potential's only limitations are your inhibitions";
        } else if (num == 7) {
            opener = "the concept of P.A.N. was born in a first year poetry class";
        } else if (num == 8) {
            opener = "\"all that we are is the result of what we have thought\"\n-Gautama Siddharta";
        } else if (num == 9) {
            opener = "\"the value of an idea lies in the using of it\"\n-Thomas Edison";
        } else if (num == 10) {
            opener = "in life and leadership, \"us[e] righteousness to lead [through example and virtue . . i]n this way, nothing is impossible\"\n-Cao Cao";
        } else if (num == 11) {
            opener = "P.A.N.'s analysis' are generally open to interpretation";
        } else if (num == 12) {
            opener = "if you keep doing what you're doing, you'll keep getting what you're getting";
        } else if (num == 13) {
            opener = "\"we can't solve problems by using the same kind of thinking we use when we created them\"\n-Albert Einstein";
        } else if (num == 14) {
            opener = "\"life beats down and crushes the soul [ while ] art reminds you that you have one\"\n-Pablo Picasso";
        } else if (num == 15) {
            opener = "\"holding on to anger is like grasping a hot coal with the intent of throwing it at someone else; you are the one who gets burned\"\n-Buddha";
        } else if (num == 16) {
            opener = "life may seem greener on the \"other side of the fence\", that is not always the case";
        } else if (num == 17) {
            opener = "a cup \"half empty\" is just as wet and nourishing as a cup which is \"half full\"";
        } else if (num == 18) {
            opener = "obsession isn't a course of action you control, it's action controlling you";
        }
        // showMessageDialog is modal, so the constructor blocks here until the user dismisses it.
        // A null parent centres the dialog on the screen instead of over the frame.
        JOptionPane.showMessageDialog(null, "      P.A.N.s' Words of Consideration...\n" + opener);
        // welcome text dialog box
        StringBuilder welcomeText = new StringBuilder();
        // Fills the builder from welcome.txt. If the file is absent, the builder stays empty and
        // the text area is set to an empty string.
        welcomeText(welcomeText);
        jTextArea1.setText(welcomeText.toString());

    }

    /**
     * Reads ./src/welcome.txt line by line into the caller's builder, ending each line with "\n".
     * A two-line file "a", "b" therefore gives "a\nb\n". A missing file appends nothing, and a
     * read error keeps the lines appended before it. It is static, so it needs no view instance.
     */
    public static void welcomeText(StringBuilder welcomeText) {
        File file = new File("./src/welcome.txt");
        if (file.exists()) {
            try {
                BufferedReader input = new BufferedReader(new FileReader(file));
                try {
                    String line = null;
                    while ((line = input.readLine()) != null) {
                        welcomeText.append(line + "\n");
                    }
                } finally {
                    // The finally block closes the reader even when readLine throws. Any exception
                    // from close is then caught by the outer IOException handler.
                    input.close();
                }
            } catch (IOException e) {
            }
        }
    }

    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = PanApp.getApplication().getMainFrame();
            aboutBox = new PanAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        PanApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextArea1 = new javax.swing.JTextArea();
        menuBar = new javax.swing.JMenuBar();
        javax.swing.JMenu fileMenu = new javax.swing.JMenu();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem12 = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        javax.swing.JMenuItem exitMenuItem = new javax.swing.JMenuItem();
        jMenu3 = new javax.swing.JMenu();
        jMenuItem6 = new javax.swing.JMenuItem();
        jMenuItem7 = new javax.swing.JMenuItem();
        jMenu4 = new javax.swing.JMenu();
        jMenuItem9 = new javax.swing.JMenuItem();
        jMenuItem8 = new javax.swing.JMenuItem();
        jMenuItem10 = new javax.swing.JMenuItem();
        jMenuItem11 = new javax.swing.JMenuItem();
        javax.swing.JMenu helpMenu = new javax.swing.JMenu();
        javax.swing.JMenuItem aboutMenuItem = new javax.swing.JMenuItem();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();

        // This resource map supplies every colour, font, text and tooltip in the form. Keys are
        // formed from the component name plus a property, for example "jMenuItem1.text", so
        // renaming a component also means renaming its keys.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(pan.PanApp.class).getContext().getResourceMap(PanView.class);
        mainPanel.setBackground(resourceMap.getColor("mainPanel.background")); // NOI18N
        mainPanel.setForeground(resourceMap.getColor("mainPanel.foreground")); // NOI18N
        mainPanel.setName("mainPanel"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        jTextArea1.setBackground(resourceMap.getColor("jTextArea1.background")); // NOI18N
        jTextArea1.setColumns(20);
        jTextArea1.setFont(resourceMap.getFont("jTextArea1.font")); // NOI18N
        jTextArea1.setForeground(resourceMap.getColor("jTextArea1.foreground")); // NOI18N
        // Line wrapping keeps long pasted texts inside the visible width. The horizontal layout
        // lets the scroll pane, and the area with it, stretch with the window.
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        // A 5-pixel matte border on every side, in the colour read from the resources.
        jTextArea1.setBorder(javax.swing.BorderFactory.createMatteBorder(5, 5, 5, 5, resourceMap.getColor("jTextArea1.border.matteColor"))); // NOI18N
        jTextArea1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jTextArea1.setName("jTextArea1"); // NOI18N
        jScrollPane1.setViewportView(jTextArea1);

        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally, the scroll pane sits between two container gaps. Its preferred width is
        // 784, and its maximum is Short.MAX_VALUE, so it takes up any extra window width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, the scroll pane is held at 328 pixels (preferred, minimum and maximum are
        // all PREFERRED_SIZE). Extra height goes to the growable gap below it.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        jMenu1.setText(resourceMap.getString("jMenu1.text")); // NOI18N
        jMenu1.setName("jMenu1"); // NOI18N

        jMenuItem1.setText(resourceMap.getString("jMenuItem1.text")); // NOI18N
        jMenuItem1.setName("jMenuItem1"); // NOI18N
        // Every menu item and button gets an anonymous listener that only forwards the event to a
        // private handler named after the component. Each handler below is reached only this way.
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setText(resourceMap.getString("jMenuItem2.text")); // NOI18N
        jMenuItem2.setName("jMenuItem2"); // NOI18N
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuItem12.setText(resourceMap.getString("jMenuItem12.text")); // NOI18N
        jMenuItem12.setName("jMenuItem12"); // NOI18N
        jMenuItem12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem12ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem12);

        // Menu tree: File holds jMenu1 (jMenuItem1, jMenuItem2, jMenuItem12), jMenu2 (jMenuItem3,
        // jMenuItem4, jMenuItem5) and the exit item. jMenu3 holds jMenuItem6 and jMenuItem7.
        // jMenu4 holds jMenuItem9, jMenuItem8, jMenuItem10 and jMenuItem11. Help holds the about
        // item.
        fileMenu.add(jMenu1);

        jMenu2.setText(resourceMap.getString("jMenu2.text")); // NOI18N
        jMenu2.setName("jMenu2"); // NOI18N

        jMenuItem3.setText(resourceMap.getString("jMenuItem3.text")); // NOI18N
        jMenuItem3.setName("jMenuItem3"); // NOI18N
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem3);

        jMenuItem4.setText(resourceMap.getString("jMenuItem4.text")); // NOI18N
        jMenuItem4.setName("jMenuItem4"); // NOI18N
        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem4);

        jMenuItem5.setText(resourceMap.getString("jMenuItem5.text")); // NOI18N
        jMenuItem5.setName("jMenuItem5"); // NOI18N
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem5);

        fileMenu.add(jMenu2);

        // The action map is built for PanView and bound to this instance, so @Action methods such
        // as showAboutBox run on this view. "quit" is looked up from the same map.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(pan.PanApp.class).getContext().getActionMap(PanView.class, this);
        // setAction gives the item its text and its quit behaviour from the action. The listener
        // added next is a second, separate listener on the same item.
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        // Clicking exit fires both the quit action and this listener, which only shows the
        // farewell dialog.
        exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        jMenu3.setText(resourceMap.getString("jMenu3.text")); // NOI18N
        jMenu3.setName("jMenu3"); // NOI18N

        jMenuItem6.setText(resourceMap.getString("jMenuItem6.text")); // NOI18N
        jMenuItem6.setName("jMenuItem6"); // NOI18N
        jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem6);

        jMenuItem7.setText(resourceMap.getString("jMenuItem7.text")); // NOI18N
        jMenuItem7.setName("jMenuItem7"); // NOI18N
        jMenuItem7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem7);

        menuBar.add(jMenu3);

        jMenu4.setText(resourceMap.getString("jMenu4.text")); // NOI18N
        jMenu4.setName("jMenu4"); // NOI18N

        jMenuItem9.setText(resourceMap.getString("jMenuItem9.text")); // NOI18N
        jMenuItem9.setName("jMenuItem9"); // NOI18N
        jMenuItem9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem9);

        jMenuItem8.setText(resourceMap.getString("jMenuItem8.text")); // NOI18N
        jMenuItem8.setName("jMenuItem8"); // NOI18N
        jMenuItem8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem8);

        jMenuItem10.setText(resourceMap.getString("jMenuItem10.text")); // NOI18N
        jMenuItem10.setName("jMenuItem10"); // NOI18N
        jMenuItem10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem10ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem10);

        jMenuItem11.setText(resourceMap.getString("jMenuItem11.text")); // NOI18N
        jMenuItem11.setName("jMenuItem11"); // NOI18N
        jMenuItem11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem11ActionPerformed(evt);
            }
        });
        jMenu4.add(jMenuItem11);

        menuBar.add(jMenu4);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        // This item has no listener of its own. Its text and behaviour come entirely from the
        // showAboutBox action.
        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        statusPanel.setBackground(resourceMap.getColor("statusPanel.background")); // NOI18N
        statusPanel.setForeground(resourceMap.getColor("statusPanel.foreground")); // NOI18N
        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        // The animation label has no text, only an icon, which the constructor and TaskMonitor
        // listener change. Left alignment keeps that icon at the label's start.
        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        jButton2.setText(resourceMap.getString("jButton2.text")); // NOI18N
        jButton2.setToolTipText(resourceMap.getString("jButton2.toolTipText")); // NOI18N
        jButton2.setName("jButton2"); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton1.setText(resourceMap.getString("jButton1.text")); // NOI18N
        jButton1.setToolTipText(resourceMap.getString("jButton1.toolTipText")); // NOI18N
        jButton1.setName("jButton1"); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton3.setText(resourceMap.getString("jButton3.text")); // NOI18N
        jButton3.setToolTipText(resourceMap.getString("jButton3.toolTipText")); // NOI18N
        jButton3.setName("jButton3"); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setText(resourceMap.getString("jButton4.text")); // NOI18N
        jButton4.setToolTipText(resourceMap.getString("jButton4.toolTipText")); // NOI18N
        jButton4.setName("jButton4"); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout statusPanelLayout = new org.jdesktop.layout.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // Horizontal status layout: jButton1 and the message label share a row, with jButton2
        // under them in the same column. A gap of at least 567 pixels pushes the animation label
        // and the stacked jButton3/jButton4 to the right edge. The separator starts 169 pixels
        // from the left.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusPanelLayout.createSequentialGroup()
                .add(statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(statusPanelLayout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(statusMessageLabel))
                    .add(jButton2))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 567, Short.MAX_VALUE)
                .add(statusAnimationLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jButton4)
                    .add(jButton3))
                .addContainerGap())
            .add(org.jdesktop.layout.GroupLayout.TRAILING, statusPanelLayout.createSequentialGroup()
                .add(169, 169, 169)
                .add(statusPanelSeparator, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE))
        );
        // Vertical status layout: 39 pixels of space, the 2-pixel separator, an unrelated gap,
        // then the two button stacks aligned at their trailing edge, and 20 pixels at the bottom.
        // The message and animation labels share a baseline.
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(statusPanelLayout.createSequentialGroup()
                .add(39, 39, 39)
                .add(statusPanelSeparator, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(statusPanelLayout.createSequentialGroup()
                        .add(jButton3)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton4))
                    .add(statusPanelLayout.createSequentialGroup()
                        .add(statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(statusPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                                .add(statusMessageLabel)
                                .add(statusAnimationLabel))
                            .add(jButton1))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButton2)))
                .add(20, 20, 20))
        );

        // Hands the built panels to FrameView. Until these calls run, the frame has no content,
        // menu bar or status bar.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs a full analysis of the text area's contents. It clears any stored end-of-clause point,
     * normalises the text and saves it to textAnalyzed.txt. It then runs tagging, phrase splitting
     * and clause analysis, and replaces the text area with getResults' report. Rejected input
     * leaves the text area as it was.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed

        // clean up file on each run
        File file = new File("./src/pan/runtimeData/postID.txt");
        // A new analysis starts without the end-of-clause point kept in postID.txt, which
        // jMenuItem7 describes as user-specified. jButton2's re-analysis keeps that file instead.
        if (file.exists()) {
            file.delete();
        }

        // set function checker to false - wait for results to become active
        int scanPerformed = 0;
        // get text box contents
        // remove EXTRA white space from within string. . .
        String userTextTmp = jTextArea1.getText().trim();
        // Tokenising on the default whitespace delimiters and rejoining with single spaces
        // collapses runs of spaces, tabs and newlines. "  The  Cat\n sat " becomes "the cat sat"
        // after the lowercase and trim below.
        StringBuilder textSB = new StringBuilder();
        StringTokenizer text = new StringTokenizer(userTextTmp);
        while (text.hasMoreTokens()) {
            textSB.append(text.nextToken() + " ");
        }
        // save users text
        String userText = textSB.toString().toLowerCase().trim();
        // Both rules must hold. Text that is empty after normalising, or that contains "="
        // anywhere, is refused with the dialog, and none of the runtime files are written or
        // deleted.
        if (userText.length() > 0 && !userText.contains("=")) {
            try {
                // Written before the engines run, so getResults can show exactly this normalised
                // text. A write failure is ignored and the pipeline continues.
                BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/textAnalyzed.txt"));
                out.write(userText);
                out.close();
            } catch (IOException e) {
            }

            // A single builder and list are shared by the stages. POSTexam receives them first,
            // and the same syntaxCode builder is then passed to PARSEengine and CLAUSEanalyze, so
            // anything an earlier stage appends is visible to the later ones. Changing the order
            // of these calls changes what each stage receives.
            StringBuilder syntaxCode = new StringBuilder();
            ArrayList wordList = new ArrayList();

            analyzeText(userText, syntaxCode, wordList);
            ArrayList poemArrayList = new ArrayList();
            // divide on transitional phrases
            new PARSEengine(poemArrayList, userText, syntaxCode);
            // *CORE ENGINE call
            new CLAUSEanalyze(poemArrayList, syntaxCode);
            // The flag is set only on the success path, so the text area is overwritten only after
            // the engines have run.
            scanPerformed = 1;
        } else {
            JOptionPane.showMessageDialog(null, "You need to enter a valid text to analyze");
        }
        // post results in textarea
        if (scanPerformed == 1) {
            // getResults reads textAnalyzed.txt and PAN_ANALYSIS.txt from disk, not from memory,
            // so the report shows whatever those files hold once the engines return.
            StringBuilder analysis = new StringBuilder();
            // write results to string builder
            getResults(analysis);
            // write scan data to text window
            jTextArea1.setText(analysis.toString());


        }
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    /**
     * Flips the learning flag stored in learnFunctionKey.txt. toggle starts at 9, and each line
     * read overwrites it, so the last line's integer decides. A stored 0 becomes "1" (enabled),
     * and any other value, including the unchanged 9 when the file cannot be opened, becomes "0"
     * (disabled). Because the constructor writes "1", the first click in a session disables
     * learning.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        int toggle = 9;
        File file = new File("./src/pan/runtimeData/learnFunctionKey.txt");
        try {
            BufferedReader input = new BufferedReader(new FileReader(file));
            try {
                String line = null;
                while ((line = input.readLine()) != null) {

                    toggle = Integer.parseInt(line);

                }
            } finally {
                input.close();
            }
        } catch (IOException e) {
        }

        try {
            // FileWriter truncates the file, so after this write it holds exactly one digit,
            // whatever lines it held before.
            BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/learnFunctionKey.txt"));
            if (toggle == 0) {
                out.write("1");
                JOptionPane.showMessageDialog(null, "Learning function enabled");
            } else {
                // toggle value is not 0, make it 0
                out.write("0");
                JOptionPane.showMessageDialog(null, "Learning function disabled");
            }
            out.close();
        } catch (IOException e) {
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Passes code 1 to maintain, which builds maintainData with it. The only other code used in
     * this class is 2, from jMenuItem9.
     */
    private void jMenuItem8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem8ActionPerformed
        /* if clicked, this will flag a Part Of Speech data maintain. . .
         * this will allow the user to correct for any erroneous data issues...
         * or for any other POS related data reasons
         *
         */
        // function value of 1 repairs POS data - 2 verifies the data files
        int function = 1;
        maintain(function);
    }//GEN-LAST:event_jMenuItem8ActionPerformed

    /**
     * Passing null to a text component's setText clears it. Only the display is emptied; the
     * runtime files stay, so re-analysis and the follow-up menus still work.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        jTextArea1.setText(null);
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Counts part-of-speech codes in post.txt one character at a time: '1' adjective, '2' adverb,
     * '3' noun, '4' verb, '6' preposition, '7' pronoun, '8' conjunction. A line "3143" gives nouns
     * 2, adjectives 1, verbs 1. Any other character, '5' and spaces included, changes no shown
     * count.
     */
    private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
        // get - count- # of each notable part of speech
        int adj = 0;
        int adv = 0;
        int noun = 0;
        int verb = 0;
        int prep = 0;
        int pron = 0;
        int conj = 0;
        int total = 0;
        File file = new File("./src/pan/runtimeData/post.txt");
        try {
            BufferedReader input = new BufferedReader(new FileReader(file));
            try {
                String line = null;
                while ((line = input.readLine()) != null) {
                    for (int count = 0; count < line.length(); count++) {
                        if (line.charAt(count) == '1') {
                            adj++;
                        } else if (line.charAt(count) == '2') {
                            adv++;
                        } else if (line.charAt(count) == '3') {
                            noun++;
                        } else if (line.charAt(count) == '4') {
                            verb++;
                        } else if (line.charAt(count) == '6') {
                            prep++;
                        } else if (line.charAt(count) == '7') {
                            pron++;
                        } else if (line.charAt(count) == '8') {
                            conj++;
                        }
                        total++;
                    }
                }
            } finally {
                input.close();
            }
            // The dialog is inside the try, after the reader closes, so it appears only if the
            // whole file was read. A missing post.txt throws FileNotFoundException, which the
            // IOException catch turns into the "not found" message.
            JOptionPane.showMessageDialog(null, ("Part of Speech Results"
                    + "\nAdjectives - " + adj + "\n"
                    + "Adverbs - " + adv + "\n"
                    + "Nouns - " + noun + "\n"
                    + "Verbs - " + verb + "\n"
                    + "Prepositions - " + prep + "\n"
                    + "Pronouns - " + pron + "\n"
                    + "Conjunctions - " + conj));
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "Part of Speech data not found");
        }
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    /**
     * Thematic analysis is allowed only once PAN_ANALYSIS.txt exists, which only happens after a
     * preliminary analysis in this session, because the constructor deletes it. brain fills the
     * builder, and its text replaces the text area.
     */
    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        // make sure a text has been analyzed
        File file = new File("./src/pan/runtimeData/PAN_ANALYSIS.txt");
        if (file.exists()) {
            // send for thematic analysis
            StringBuilder xtnd = new StringBuilder();
            new brain(xtnd);
            jTextArea1.setText(xtnd.toString());
        } else {
            JOptionPane.showMessageDialog(null, "You must first perform a Preliminary Analysis of a text");
        }

    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Shows themeCommonalities.txt in a dialog when it has more than three lines. With three lines
     * or fewer, for example a file holding only headings, it reports that nothing was found. A
     * missing file gets its own message, and a read error uses the lines counted before it.
     */
    private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed

        StringBuilder themeData = new StringBuilder();
        File file = new File("./src/pan/runtimeData/themeCommonalities.txt");
        if (file.exists()) {
            int lines = 0;
            try {
                BufferedReader input = new BufferedReader(new FileReader(file));
                try {
                    String line = null;
                    while ((line = input.readLine()) != null) {

                        themeData.append(line + "\n");
                        lines++;
                    }
                } finally {
                    input.close();
                }
            } catch (IOException e) {
            }
            if (lines > 3) {
                // print results
                JOptionPane.showMessageDialog(null, themeData);
            } else {
                JOptionPane.showMessageDialog(null, "No theme commonalities found");
            }
        } else {
            JOptionPane.showMessageDialog(null, "You must first analyze a text");
        }

    }//GEN-LAST:event_jMenuItem4ActionPerformed

    /**
     * Opens the clause form builder by constructing CLAUSEform. Nothing is returned or read back
     * here.
     */
    private void jMenuItem6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed

        // pull up clause form builder window
        new CLAUSEform();

    }//GEN-LAST:event_jMenuItem6ActionPerformed

    /**
     * Loads a chosen sample text into the text area and then runs the same pipeline as jMenuItem1.
     * Invalid or empty text is skipped silently here, with no dialog.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed


        int scanPerformed = 0;
        // The list mixes selectable samples with header entries. Choosing a header matches none of
        // the startsWith checks below, so the text area keeps its current contents, and those
        // contents are analysed.
        String[] choices = {"  -----POETRY-----",
            "Progressive Insanities of a Pioneer",
            "Success Is Counted Sweetest...",
            "Fire and Ice",
            "Ode on a Grecian Urn", "A Tall Tale",
            "Skewer of Dreams",
            "     -----MUSIC-----",
            "When I'm Gone",
            "Blowin in the Wind",
            "Invisible Touch",
            "Heart Shaped Box",
            "Let it Be",
            "-----LITERATURE-----",
            "The Catcher in the Rye",
            "To Kill a Mocking Bird",
            "  *Harry Potter Dialogues*  ",
            "The Right Thing",
            "Gargoyles 1",
            "Gargoyles 2"
        };
        String input;
        // With an options array, showInputDialog shows a selection list and returns the chosen
        // element, or null if the dialog is cancelled or closed.
        input = (String) JOptionPane.showInputDialog(null, "Which text would you like to have analyzed?", "Test Drive:", JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
        // dialog cancelled
        if (input == null) {
            return;
        }
        // Matching uses startsWith on a prefix, so an entry such as "Success Is Counted
        // Sweetest..." is found by the shorter prefix "Success Is Counted Sweetest". Each entry
        // fits only one prefix, so at most one branch sets the text.
        if (input.startsWith("The Right Thing")) {
            jTextArea1.setText("What's up with you, Hermione? Just thinking. About Siri, Snuffles? No not exactly, More wondering I suppose we're doing the right thing, I think aren't we? Well, that clears that up. It would've been really annoying if you hadn't explained yourself properly.");
        }
        if (input.startsWith("Gargoyles 1")) {
            jTextArea1.setText("Er, are you a talking gargoyle? Knock, knock. Who's there? Twit. Twit who? Sorry, didn't realize you were an owl!! Ah ha, hahahaha! Are all the gargoyles mental? No! Don't go, I've got loads more!");
        }
        if (input.startsWith("Gargoyles 2")) {
            jTextArea1.setText("Hi, er, we're looking for talking Gargoyles? Can you, er, talk? Yes. Great. Glad you think so. Can I ask you a question? Are you happy with your position in life? No, I'm not. I'd much rather be south-facing. Let's go. Maybe I should talk to someone, see about getting him moved. Yeah, we could stick him in Umbridge's office. That'd serve her right. Might be a bit cruel to the gargoyle though... You don't know where the other talking gargoyles are, do you? Haven't seen another gargoyle since the one on that plinth disappeared. What happened to it? About a year ago some boy flew through here being chased by a dragon - it knocked my friend right over the edge. Er... Come back and talk to me sometime won't you? This is a great place for a picnic. Come around any time! It wasn't your fault, Harry. Do you think they're all that mental?");
        }
        if (input.startsWith("The Catcher")) {
            jTextArea1.setText("Among other things, you'll find that you're not the first person who was ever confused and frightened and even sickened by human behavior. You're by no means alone on that score, you'll be excited and stimulated to know. Many, many men have been just as troubled morally and spiritually as you are right now. Happily, some of them kept records of their troubles. You'll learn from them - if you want to. Just as someday, if you have something to offer, someone will learn something from you. It's a beautiful reciprocal arrangement. And it isn't education. It's history. It's poetry.");
        }
        if (input.startsWith("To Kill a Mocking Bird")) {
            jTextArea1.setText("There was no hurry, for there was nowhere to go, nothing to buy and no money to buy it with, nothing to see outside the boundaries of Maycomb County. But it was a time of vague optimism for some of the people: Maycomb County had recently been told that it had nothing to fear but fear itself.");
        }
        if (input.startsWith("Skewer of Dreams")) { //POEM
            jTextArea1.setText("In a world where truth becomes disease, a simple lie bears dirty ease. To which personas damage that eagle eye perspective. I sit I run, quick to shun that eagle eye perspective. People persons, backward lessons, dirty greased professors.. Outside the sparrow narrows, the robin rocks In a dirty dirty nightmare. The teachers sing of contrast, Through piercing eyes unseen. Hearts askew not their food, dirty dirty nightmare.");
        }
        if (input.startsWith("A Tall Tale")) { //POEM
            jTextArea1.setText("the whale, improbable as lust, carved out a cave for the seagirl's rest; with rest the seagirl, sweet as dust, devised a manner for the whale to lie between her thighs. like this they lay within the shadowed cave under the waters, under the waters wise, and nested there, and nested there and stayed, this coldest whale aslant the seagirl's thighs. two hundred years perhaps swam by them there before the cunning waters so distilled the pair, they turned to brutal artifacts of stone polished, o petrified prisoners of their lair. and thus, with quiet, submerged in deathly calm, the two disclosed a future geologic long, lying cold, whale to thigh revealed the secret of their comfort to the marine weeds");
        }
        if (input.startsWith("Fire and Ice")) { //POEM
            jTextArea1.setText("Some say the world will end in fire, Some say in ice. From what I've tasted of desire I hold with those who favor fire. But if it had to perish twice,  I think I know enough of hate To say that for destruction ice Is also great And would suffice.");
        }
        if (input.startsWith("Ode on a Grecian Urn")) { // POEM TEST CASE
            jTextArea1.setText("heard melodies are sweet, but those unheard are sweeter. therefore ye soft pipes play on; not to the sensual ear, but more endeared pipe to the spirit ditties of no tone. fair youth beneath the trees, thou canst not leave thy song nor ever can those trees be bare; bold lover, never, never canst thou kiss, though winning near the goal yet, do not grieve; she cannot fade, though thou hast not thy bliss, for ever wilt thou love, and she be fair!");
        }
        if (input.startsWith("Progressive Insanities")) { // POEM TEST CASE
            jTextArea1.setText("the house pitched the plot staked in the middle of nowhere. at night the mind inside, in the middle of nowhere the idea of an animal patters across the roof. in darkness the fields defend themselves with fences in vain: everything is getting in.");
        }
        if (input.startsWith("Success Is Counted Sweetest")) { // POEM TEST CASE

            jTextArea1.setText("success is counted sweetest by those who ne'er succeed. to comprehend a nectar requires sorest need. not one of all the purple host who took the flag today. can tell the definition so clear of victory. as he defeated dying on whose forbidden ear the distant strains of triumph burst agonized and clear!");
        }
        if (input.startsWith("When I'm Gone")) { // SONG TEST CASE
            jTextArea1.setText("there's another world inside of me that you may never see there's secrets in this life that i can't hide somewhere in this darkness there's a light that i can't find maybe its too far away, or maybe I'm just blind so hold me when I'm here right me when I'm wrong hold me when I'm scared love me when I'm gone");
        }
        if (input.startsWith("Blowin in")) {	// blowin in the wind
            jTextArea1.setText("how many roads must a man walk down before you call him a man? how many seas must a white dove sail before she sleeps in the sand? yes, and how many times must the cannon balls fly before they're forever banned? the answer, my friend is blowin in the wind the answer is blowing in the wind");
        }
        if (input.startsWith("Invisible Touch")) { // invisible touch
            jTextArea1.setText("well i've been waiting, waiting here so long but thinking nothing, nothing could go wrong but now i know, she has the built in ability to take everything she sees. and now it seems I'm falling, falling for.. she seems to have an invisible touch. she reaches in and grabs right hold of your heart. i don't really know her, i only know her name, but she crawls under your skin. your never quite the same.");
        }
        if (input.startsWith("Heart Shaped Box")) { // heart shaped box
            jTextArea1.setText("She eyes me like a pisces when I am weak I've been locked inside your heart-shaped box for weeks I've been drawn into your magnet tar pit trap I wish I could eat your cancer when you turn black Hey! Wait! I got a new complaint Forever in debt to your priceless advice");
        }
        if (input.startsWith("Let it Be")) { // let it be
            jTextArea1.setText("when i find myself in times of trouble, Mother Mary comes to me, speaking words of wisdom: let it be. and in my hour of darkness she is standing right in front of me, speaking words of wisdom: let it be. and when the broken hearted people living in the world agree, there will be an answer let it be. but though they may be pardoned there is still a chance that they will see there will be an answer, let it be.");
        }


        // clean up file on each run
        File file = new File("./src/pan/runtimeData/postID.txt");
        // From this point the code repeats jMenuItem1's steps: clear postID.txt, normalise, save,
        // tag, split, analyse and report. Any change to the pipeline has to be made in both
        // places.
        if (file.exists()) {
            file.delete();
        }
        // get text box contents
        // remove EXTRA white space from within string. . .
        String userTextTmp = jTextArea1.getText().trim();
        StringBuilder textSB = new StringBuilder();
        StringTokenizer text = new StringTokenizer(userTextTmp);
        while (text.hasMoreTokens()) {
            textSB.append(text.nextToken() + " ");
        }
        // save users text
        String userText = textSB.toString().toLowerCase().trim();
        // Unlike jMenuItem1, there is no else branch. Text that is empty or contains "=" leaves
        // the text area and the runtime files unchanged, and no message is shown.
        if (userText.length() > 0 && !userText.contains("=")) {
            try {
                BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/textAnalyzed.txt"));
                out.write(userText);
                out.close();
            } catch (IOException e) {
            }

            StringBuilder syntaxCode = new StringBuilder();
            ArrayList wordList = new ArrayList();

            analyzeText(userText, syntaxCode, wordList);
            ArrayList poemArrayList = new ArrayList();
            // divide on transitional phrases
            new PARSEengine(poemArrayList, userText, syntaxCode);
            // *CORE ENGINE call
            new CLAUSEanalyze(poemArrayList, syntaxCode);
            scanPerformed = 1;
        }
        // post results in textarea
        if (scanPerformed == 1) {
            StringBuilder analysis = new StringBuilder();
            // write results to string builder
            getResults(analysis);
            // write scan data to text window
            jTextArea1.setText(analysis.toString());

        }

    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Re-runs the engines on the stored text.txt instead of the text area, so edits to the
     * displayed report are ignored. post.txt is only checked for existence as proof that an
     * analysis already ran. postID.txt is not deleted here, so a stored end-of-clause point is
     * kept for this run.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // if pan has already looked at a text
        // it must have a 'post.txt' file
        File file = new File("./src/pan/runtimeData/post.txt");
        if (!file.exists()) {
            JOptionPane.showMessageDialog(null, "You must analyze a text before you can re-analyze");
        } else {
            int scanPerformed = 1;
            // get the previously analyzed text with punctuation removed
            StringBuilder textTMP = new StringBuilder();
            file = new File("./src/pan/runtimeData/text.txt");
            try {
                BufferedReader input = new BufferedReader(new FileReader(file));
                try {
                    String line = null;
                    while ((line = input.readLine()) != null) {
                        // Spaces and the listed punctuation all act as delimiters, so punctuation
                        // is dropped and words are joined with single spaces. "well, i know."
                        // becomes "well i know ", which is trimmed below. Tokens on different
                        // lines are joined the same way, so line breaks disappear as well.
                        StringTokenizer lineSTR = new StringTokenizer(line, " ()[];:,.!?-");
                        while (lineSTR.hasMoreTokens()) {
                            String tk = lineSTR.nextToken();
                            textTMP.append(tk + " ");
                        }
                    }
                } finally {
                    input.close();
                }
            } catch (IOException e) {
                // After this message the method carries on with whatever was read, which may be
                // nothing. The engines then receive an empty string.
                JOptionPane.showMessageDialog(null, "Error, text.txt file cannot be found");
            }
            // No "=" or empty-text check is made here, unlike the two other entry points. The
            // stored text is assumed to have passed them when it was first analysed.
            String userText = textTMP.toString().toLowerCase().trim();

            StringBuilder syntaxCode = new StringBuilder();
            ArrayList wordList = new ArrayList();

            analyzeText(userText, syntaxCode, wordList);
            ArrayList poemArrayList = new ArrayList();
            // divide on transitional phrases
            new PARSEengine(poemArrayList, userText, syntaxCode);
            // *CORE ENGINE call
            new CLAUSEanalyze(poemArrayList, syntaxCode);
            scanPerformed = 1;
            // post results in textarea
            if (scanPerformed == 1) {
                StringBuilder analysis = new StringBuilder();

                // write results to string builder
                getResults(analysis);
                // denote this scan as 'RE-ANALYSIS'
                analysis.append("  *(RE-ANALYSIS)");

                // write scan data to text window
                jTextArea1.setText(analysis.toString());

            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Looks for motive keywords in text.txt. Each line of the file counts as one clause, and every
     * token of a line is checked against motivesExam.txt with that line's zero-based clause index.
     * Matches are collected into one dialog, shown only when at least one was found.
     */
    private void jMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
        // make sure a text has been analyzed
        File file = new File("./src/pan/runtimeData/post.txt");
        if (!file.exists()) {
            JOptionPane.showMessageDialog(null, "You must first analyze a text");
        } else {
            StringBuilder motiveList = new StringBuilder();
            // need to open text.txt and go clause by clause
            // and look for presence of motive elements. . .
            file = new File("./src/pan/runtimeData/text.txt");
            try {
                BufferedReader input = new BufferedReader(new FileReader(file));
                try {
                    String line = null;
                    int currentClause = 0;
                    while ((line = input.readLine()) != null) {
                        // The text is neither lower-cased nor normalised here, and
                        // motivesCrossExam compares with equals. A token matches only when its
                        // case is exactly the same as the data file entry.
                        StringTokenizer lineTK = new StringTokenizer(line, " .,/!?-:;");
                        while (lineTK.hasMoreTokens()) {
                            String token = lineTK.nextToken();
                            // motivesCrossExam opens and reads the whole data file for each token,
                            // so a text of n tokens reads it n times.
                            motivesCrossExam(currentClause, token, motiveList);
                        }
                        // The index advances once per line, including empty lines, so clause
                        // numbers follow line positions in text.txt.
                        currentClause++;
                    }
                } finally {
                    input.close();
                }
            } catch (IOException e) {
                JOptionPane.showMessageDialog(null, "error reading file: '/text.txt'");
            }
            if (motiveList.length() > 0) {
                JOptionPane.showMessageDialog(null, "   Motive Elements Detected:\n  ==================\n "
                        + motiveList.toString());
            } else {
                JOptionPane.showMessageDialog(null, " no motives detected");
            }
        }
    }//GEN-LAST:event_jMenuItem5ActionPerformed

    /**
     * Deleting postID.txt removes the stored end-of-clause point. The message depends only on
     * whether the file existed before this call, not on whether delete succeeded.
     */
    private void jMenuItem7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem7ActionPerformed
        // look for postID.txt file
        // if found, remove it
        File file = new File("./src/pan/runtimeData/postID.txt");
        if (file.exists()) {
            file.delete();
            JOptionPane.showMessageDialog(null, "user specified end-of-clause point has been removed");
        } else {
            JOptionPane.showMessageDialog(null, "no user specified end-of-clause points detected");
        }
    }//GEN-LAST:event_jMenuItem7ActionPerformed

    /**
     * Passes code 2 to maintain. jMenuItem8 passes 1 for the repair path.
     */
    private void jMenuItem9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem9ActionPerformed
        // this will flag a data files verification. . .
        // function value of 2 verifies every part of speech folder

        int function = 2;
        maintain(function);
    }//GEN-LAST:event_jMenuItem9ActionPerformed

    private void exitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitMenuItemActionPerformed
        // Only shows a farewell dialog. The quit itself comes from the "quit" action set on this
        // item in initComponents.
        JOptionPane.showMessageDialog(null, "Thank you for using P.A.N.\nCheck back at: http://project-news.example/ for news and updates");
    }//GEN-LAST:event_exitMenuItemActionPerformed

    private void jMenuItem10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem10ActionPerformed
        // run symbolism file validation
        new symbolismValidate();
        JOptionPane.showMessageDialog(null, "symbolism data repair is complete");
    }//GEN-LAST:event_jMenuItem10ActionPerformed

    private void jMenuItem11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem11ActionPerformed
        // call to findDataFile Class
        new FindDataFile();
    }//GEN-LAST:event_jMenuItem11ActionPerformed

    /**
     * Requires text.txt, then runs LexicalAnalysis and shows the contents of lexical.txt between a
     * heading and a closing banner. The outer catches handle exceptions from the LexicalAnalysis
     * constructor, because the inner read has its own IOException handler.
     */
    private void jMenuItem12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem12ActionPerformed
        File file = new File("./src/pan/runtimeData/text.txt");
        if (!file.exists()) {
            JOptionPane.showMessageDialog(null, "You must first analyze a text");
        } else {
            try {
                new LexicalAnalysis();
                // get data inside of 'lexical.txt' and post in the text area
                File lexData = new File("./src/pan/runtimeData/lexical.txt");
                StringBuilder lexStr = new StringBuilder();
                try {
                    // If lexical.txt cannot be read, lexStr stays empty and the text area still
                    // gets the heading and banner with nothing between them.
                    BufferedReader input = new BufferedReader(new FileReader(lexData));
                    try {
                        String line = null;
                        while ((line = input.readLine()) != null) {
                            lexStr.append(line + "\n");
                        }
                    } finally {
                        input.close();
                    }
                } catch (IOException e) {
                }
                jTextArea1.setText("     Identifying stress markers, and syllabic emphasis:\n\n " + lexStr.toString() + "\n\n   ========DONE=========");
            } catch (FileNotFoundException ex) {
                // On failure the exception is logged at SEVERE and the text area is left
                // unchanged, with no dialog shown.
                Logger.getLogger(PanView.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(PanView.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }//GEN-LAST:event_jMenuItem12ActionPerformed
    // data maintenance request JPANEL call
    public static void maintain(int function) {
        // Constructs maintainData with the code and discards the object. The constructor is what
        // does the work. It is static, so no view instance is needed.
        new maintainData(function);

    }
    // below method cross examines the presence of intel on Motive elements
    // these motive elements described in '/motivesExam.txt'

    public static void motivesCrossExam(int currentClause, String token, StringBuilder motiveList) {
        // call file data
        File file = new File("./src/pan/dataFiles/intel/motivesExam.txt");
        // Scans motivesExam.txt for the token. The first field of each line is the motive name,
        // and the rest are its elements, split on '-' or ','. For the line "greed-money,gold", the
        // token "gold" and clause index 2, it appends "Elements of greed reside within clause #:
        // 3".
        try {
            BufferedReader input = new BufferedReader(new FileReader(file));
            try {
                String line = null;
                while ((line = input.readLine()) != null) {
                    // seperate currentMotive from motive elements data
                    StringTokenizer lineTK = new StringTokenizer(line, "-,");
                    String currentMotive = lineTK.nextToken();
                    while (lineTK.hasMoreTokens()) {
                        String motiveElement = lineTK.nextToken();
                        // Every equal element appends its own line, so a token listed under two
                        // motives, or twice under one, adds two lines. The same token seen again
                        // in the text adds them again.
                        if (motiveElement.equals(token)) {
                            // The clause number is shown one-based. Index 0 is reported as clause
                            // #: 1.
                            motiveList.append("Elements of " + currentMotive
                                    + " reside within clause #: " + (currentClause + 1) + "\n");
                        }
                    }
                }
            } finally {
                input.close();
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "error reading file: '/motiveExam.txt'");
        }
    }

    /**
     * Builds the report in the caller's builder in two headed sections: first textAnalyzed.txt,
     * then PAN_ANALYSIS.txt, each line ending in "\n". A missing or unreadable file leaves its
     * section empty, but both headers are always appended.
     */
    public static void getResults(StringBuilder analysis) {
        // displays both the text analyzed and its analysis

        analysis.append("#===============#\n");
        analysis.append("#Text Analyzed: #\n");
        analysis.append("#===============#\n\n");
        // pull text from '/textAnalyzed.txt'
        StringBuilder textAnalyzed = new StringBuilder();
        int wordCount = 0;
        File file = new File("./src/pan/runtimeData/textAnalyzed.txt");
        try {
            BufferedReader input = new BufferedReader(new FileReader(file));
            try {
                String line = null;
                while ((line = input.readLine()) != null) {

                    textAnalyzed.append(line + "\n");
                }
            } finally {
                input.close();
            }
        } catch (IOException e) {
        }
        // The text is copied in as saved. After jMenuItem1 or jButton4 it is the lower-cased,
        // single-spaced version, not what the user typed.
        analysis.append(textAnalyzed);
        analysis.append("\n#==================#\n");
        analysis.append("#P.A.N.'s Analysis:#\n");
        analysis.append("#==================#\n\n");
        // pull analysis data
        file = new File("./src/pan/runtimeData/PAN_ANALYSIS.txt");
        try {
            BufferedReader input = new BufferedReader(new FileReader(file));
            try {
                String line = null;
                while ((line = input.readLine()) != null) {

                    analysis.append(line + "\n");
                }
            } finally {
                input.close();
            }
        } catch (IOException e) {
        }

    }

    /**
     * Runs the POSTexam constructor on the normalised text with the shared builder and list. Every
     * analysis path calls this before PARSEengine, so both of them receive the same builder and
     * list objects.
     */
    public static void analyzeText(String userText, StringBuilder syntaxCode, ArrayList wordList) {
        // initiates the P.O.S. (Part Of Speech) parser

        new POSTexam(userText, syntaxCode, wordList);
    }
    /**
     * Clears the status message a fixed time after the latest message. It is non-repeating and
     * restarted for each message.
     */
    private final Timer messageTimer;
    /**
     * Moves busyIconIndex through busyIcons. It is started on "started" only when not already
     * running, and stopped on "done".
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * The length, 15, sets both how many StatusBar.busyIcons[i] resource keys the constructor
     * reads and the modulus used when the animation wraps around.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Shared by the "started" listener, which resets it to 0, and the busy timer, which advances
     * it.
     */
    private int busyIconIndex = 0;
    /**
     * Null until the first showAboutBox call, which creates it. Later calls reuse the same dialog.
     */
    private JDialog aboutBox;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenu jMenu4;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem10;
    private javax.swing.JMenuItem jMenuItem11;
    private javax.swing.JMenuItem jMenuItem12;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem6;
    private javax.swing.JMenuItem jMenuItem7;
    private javax.swing.JMenuItem jMenuItem8;
    private javax.swing.JMenuItem jMenuItem9;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Serves as both input and output. Each analysis, re-analysis, thematic or lexical run
     * replaces the user's text with its report.
     */
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    private javax.swing.JPanel statusPanel;
}
