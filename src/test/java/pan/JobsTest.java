/*
 * Runs the whole program through its window in one JVM. At class start it seeds runtime files,
 * launches PanApp and keeps the startup tip. Each test then presses menu items and buttons by
 * component name and answers the JOptionPane dialogs through Gui, as a user would. The tests run
 * in name order, j01 to j21, because they share the one running program and the runtime and data
 * files that analyses leave behind, such as post.txt, text.txt and learnFunctionKey.txt. After
 * every test, any exception that a program thread threw without catching fails that test.
 */
package pan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pan.Gui.DATA;
import static pan.Gui.RUNTIME;
import static pan.Gui.analyze;
import static pan.Gui.answer;
import static pan.Gui.cancel;
import static pan.Gui.delete;
import static pan.Gui.dialog;
import static pan.Gui.message;
import static pan.Gui.ok;
import static pan.Gui.press;
import static pan.Gui.read;
import static pan.Gui.text;
import static pan.Gui.write;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

import org.jdesktop.application.Application;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** One test a job of the program, started as a user starts it and pressed as a user presses. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

    /**
     * FIRE's clauses share no theme while BOX's do, as j07 checks; several tests analyze one of
     * the two before pressing their item.
     */
    static final String FIRE = "Some say the world will end in fire, Some say in ice. "
            + "From what I've tasted of desire I hold with those who favor fire.";
    static final String BOX = "She eyes me like a pisces when I am weak I've been locked inside your heart-shaped box for weeks "
            + "I've been drawn into your magnet tar pit trap I wish I could eat your cancer when you turn black";
    /**
     * The startup tip message, read in launch before any test runs and checked in j01.
     */
    private static String tip;
    /** What any thread of the program, the event thread among them, threw and did not catch. */
    private static final List<Throwable> thrown = new CopyOnWriteArrayList<Throwable>();

    @BeforeClass
    public static void launch() {
        // Installed before main, so exceptions on the event thread or the program's worker threads
        // are gathered in thrown for nothingThrown to report.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                thrown.add(e);
            }
        });
        // Old values that startup must reset: j01 expects PAN_ANALYSIS.txt gone and both keys at
        // 1.
        write(RUNTIME + "PAN_ANALYSIS.txt", "left from the last session");
        write(RUNTIME + "learnFunctionKey.txt", "0");
        write(RUNTIME + "enhancedParser.txt", "0");
        PanApp.main(new String[0]);
        // The first dialog after launch is the tip; ok waits up to 20 seconds for it and closes it
        // with OK.
        tip = ok();
        // Then waits up to 200 times 50 ms, about 10 seconds, for the main frame to show, checking
        // isShowing on the event thread.
        for (int i = 0; i < 200 && !Gui.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                return PanApp.getApplication().getMainFrame().isShowing();
            }
        }); i++) {
            Gui.pause(50);
        }
    }

    @After
    public void nothingThrown() {
        // settle first lets queued events, and any exception they throw, run before the list is
        // read.
        Gui.settle();
        List<Throwable> seen = new ArrayList<Throwable>(thrown);
        // Copied and then cleared, so one test's throwables never fail the next; comparing the
        // copy with "[]" puts them in the failure message.
        thrown.clear();
        assertEquals("[]", seen.toString());
    }

    @Test
    public void j01StartupShowsTipWelcomeAndLabels() {
        assertTrue(tip, tip.startsWith("      P.A.N.s' Words of Consideration...\n"));
        // After startup the text area holds exactly the contents of welcome.txt.
        assertEquals(read("./src/welcome.txt"), text());
        assertEquals("1", read(RUNTIME + "learnFunctionKey.txt"));
        assertEquals("1", read(RUNTIME + "enhancedParser.txt"));
        assertFalse(new File(RUNTIME + "PAN_ANALYSIS.txt").exists());
        List<String> unlabelled = Gui.onEdt(new Callable<List<String>>() {
            public List<String> call() {
                List<String> missing = new ArrayList<String>();
                JMenuBar bar = PanApp.getApplication().getMainFrame().getJMenuBar();
                for (int i = 0; i < bar.getMenuCount(); i++) {
                    unlabelled(bar.getMenu(i), missing);
                }
                // The four buttons are found by name, and any whose text is null or empty is
                // reported by that name.
                for (String b : Arrays.asList("jButton1", "jButton2", "jButton3", "jButton4")) {
                    String label = Gui.named(PanApp.getApplication().getMainFrame(), b).getText();
                    if (label == null || label.isEmpty()) {
                        missing.add(b);
                    }
                }
                return missing;
            }
        });
        assertEquals("[]", unlabelled.toString());
    }

    /**
     * Walks submenus recursively and reports, by component name, each menu or item that shows no
     * text.
     */
    private static void unlabelled(JMenu menu, List<String> missing) {
        if (menu.getText() == null || menu.getText().isEmpty()) {
            missing.add(menu.getName());
        }
        for (java.awt.Component c : menu.getMenuComponents()) {
            if (c instanceof JMenu) {
                unlabelled((JMenu) c, missing);
            } else if (((AbstractButton) c).getText() == null || ((AbstractButton) c).getText().isEmpty()) {
                missing.add(c.getName());
            }
        }
    }

    /** With the runtime file gone, as before any analysis, the item only shows its refusal. */
    private static void refusedBeforeAnalysis(String runtimeFile, String item, String refusal) {
        delete(RUNTIME + runtimeFile);
        press(item);
        // ok fails the test if no dialog shows within 20 seconds.
        assertEquals(refusal, ok());
    }

    @Test
    public void j02PreliminaryAnalysisAndItsRefusals() {
        String result = analyze(FIRE);
        assertTrue(result, result.startsWith("#===============#\n#Text Analyzed: #"));
        assertTrue(result, result.contains(FIRE.toLowerCase()));
        assertTrue(result, result.contains("#P.A.N.'s Analysis:#"));
        // Each line of post.txt holds one clause's codes, so its line count is the clause count;
        // the report must number exactly that many clauses and no more.
        int clauses = read(RUNTIME + "post.txt").split("\n").length;
        assertTrue(result, result.contains("CLAUSE #" + clauses + "=") && !result.contains("CLAUSE #" + (clauses + 1)));
        assertTrue(result, result.contains("Clause Interpretation: some say the world will end"));
        assertTrue(result, result.contains("Speaker is: "));

        // Blank text and a = b both get the same refusal.
        Gui.type("   ");
        press("jMenuItem1");
        assertEquals("You need to enter a valid text to analyze", ok());
        Gui.type("a = b");
        press("jMenuItem1");
        assertEquals("You need to enter a valid text to analyze", ok());

        // a hyphenated word in the last clause: the clauses hold each word once, one code a word
        analyze("Some say the world will end in fire, Some say in ice. I hold with those who favor heart-shaped fire");
        // Clause by clause, the number of codes on each line of post.txt must equal the number of
        // words on the matching line of text.txt.
        String[] posts = read(RUNTIME + "post.txt").split("\n");
        String[] texts = read(RUNTIME + "text.txt").split("\n");
        assertEquals("some say the world will end in fire some say in ice i hold with those who favor heart shaped fire",
                read(RUNTIME + "text.txt").replace('\n', ' '));
        for (int i = 0; i < posts.length; i++) {
            assertEquals(texts[i], posts[i].length(), texts[i].trim().split(" ").length);
        }
        // a clause that ends on a contraction hands the whole word on to the next clause
        analyze("i hold cold fire there's some say in ice");
        // The clause break falls before there's, not inside the word.
        assertEquals("i hold cold fire\nthere's some say in ice", read(RUNTIME + "text.txt"));
    }

    @Test
    public void j03LearningToggleAndTheLearningPrompts() {
        // Learning starts on so that the first press turns it off.
        write(RUNTIME + "learnFunctionKey.txt", "1");
        press("jButton1");
        assertEquals("Learning function disabled", ok());
        assertEquals("0", read(RUNTIME + "learnFunctionKey.txt"));
        // With learning off, an unknown word stops parsing with error 113, yet the report still
        // shows. The word gets an unassigned file headed by a question, and post.txt holds four
        // codes for the four words.
        Gui.type("the zorblax will end");
        press("jMenuItem1");
        assertEquals("Parsing data is incomplete. Error - 113", ok());
        assertTrue(text(), text().contains("Original Clause: the zorblax will end"));
        assertTrue(read(DATA + "unassigned/zorblax.txt").startsWith("what is it that \"zorblax\" represents?"));
        assertEquals("1044", read(RUNTIME + "post.txt"));

        press("jButton1");
        assertEquals("Learning function enabled", ok());
        // With learning on, the unknown word quimbly raises five prompts numbered 1/5 to 5/5. The
        // first four answers are stored lower-cased as the four lines of its file, and after the
        // fifth answer, Noun, that file is in the nouns folder.
        Gui.type(FIRE.replace("the world", "the quimbly"));
        press("jMenuItem1");
        Object[] answers = {"A Made Up Word", "joy", "sorrow", "quimbly", "Noun"};
        for (int i = 0; i < answers.length; i++) {
            JOptionPane pane = dialog();
            assertTrue(message(pane), message(pane).contains((i + 1) + "/5"));
            answer(pane, answers[i]);
        }
        assertTrue(text().contains("Original Clause"));
        assertEquals("a made up word\njoy\nsorrow\nquimbly", read(DATA + "nouns/quimbly.txt"));

        // Cancel at every prompt files the word with no answers under unassigned
        Gui.type(FIRE.replace("favor fire", "favor fire blorft"));
        press("jMenuItem1");
        // One cancel for each of the five prompts leaves the file under unassigned holding just
        // three line breaks.
        for (int i = 0; i < answers.length; i++) {
            cancel(dialog());
        }
        assertTrue(text(), text().contains("Original Clause"));
        assertEquals("\n\n\n", read(DATA + "unassigned/blorft.txt"));
    }

    @Test
    public void j04ExtendedAnalysisNeedsAnAnalysisThenShowsFragments() {
        refusedBeforeAnalysis("PAN_ANALYSIS.txt", "jMenuItem2", "You must first perform a Preliminary Analysis of a text");
        analyze(FIRE);
        press("jMenuItem2");
        String result = text();
        assertTrue(result, result.startsWith("Breaking clauses down to 'Emotional Fragments'.."));
        assertTrue(result, result.contains("1) some "));
        assertTrue(result, result.contains("<Emotional"));
        assertTrue(result, result.contains("turmoil occurs"));

        // "and" has no symbolism file and still opens the first fragment
        analyze("and some say the world will end in fire, some say in ice");
        press("jMenuItem2");
        assertTrue(text(), text().contains("\n1) and some  - <"));
        // too short for a fragment: the report shows none and no turmoil
        Gui.type("fire and ice");
        press("jMenuItem1");
        // This short text raises two dialogs before the report, and both are answered with OK.
        ok();
        ok();
        press("jMenuItem2");
        assertTrue(text(), text().startsWith("Breaking clauses down") && !text().contains("1) ") && !text().contains("turmoil"));
    }

    @Test
    public void j05LexicalAnalysisMarksStress() {
        // Lexical analysis needs text.txt, the clause file an analysis writes.
        refusedBeforeAnalysis("text.txt", "jMenuItem12", "You must first analyze a text");
        analyze(FIRE);
        press("jMenuItem12");
        String result = text();
        assertTrue(result, result.startsWith("     Identifying stress markers, and syllabic emphasis:"));
        // Words show their syllables split by slashes, with a stressed one upper-cased (sa/y, THE,
        // DES/ire), and the whole of lexical.txt must appear in the report.
        assertTrue(result, result.contains(" some sa/y THE world "));
        assertTrue(result, result.contains(" of DES/ire "));
        assertTrue(result, result.contains(read(RUNTIME + "lexical.txt")));

        // a word with no vowel stays one piece
        write(RUNTIME + "learnFunctionKey.txt", "0");
        // Learning is off so the unknown word hmm raises no prompt; afterwards its unassigned file
        // is removed and learning is turned back on.
        analyze("hmm " + FIRE);
        press("jMenuItem12");
        assertTrue(text(), text().contains(" hmm some sa/y THE world "));
        delete(DATA + "unassigned/hmm.txt");
        write(RUNTIME + "learnFunctionKey.txt", "1");
    }

    @Test
    public void j06PartOfSpeechCounts() {
        refusedBeforeAnalysis("post.txt", "jMenuItem3", "Part of Speech data not found");
        analyze(FIRE);
        String post = read(RUNTIME + "post.txt");
        press("jMenuItem3");
        String counts = ok();
        assertTrue(counts, counts.startsWith("Part of Speech Results"));
        // The noun count must equal the number of 3 codes in post.txt, and the pronoun count the
        // number of 7 codes.
        assertTrue(counts, counts.contains("Nouns - " + post.replaceAll("[^3]", "").length() + "\n"));
        assertTrue(counts, counts.contains("Pronouns - " + post.replaceAll("[^7]", "").length() + "\n"));
    }

    @Test
    public void j07ThemeCommonalities() {
        refusedBeforeAnalysis("themeCommonalities.txt", "jMenuItem4", "You must first analyze a text");
        analyze(FIRE);
        press("jMenuItem4");
        // FIRE gives the no-commonality message; for BOX the dialog shows themeCommonalities.txt
        // exactly.
        assertEquals("No theme commonalities found", ok());
        analyze(BOX);
        press("jMenuItem4");
        String shown = ok();
        assertEquals(read(RUNTIME + "themeCommonalities.txt"), shown);
        assertTrue(shown, shown.contains("] resides in clauses: "));
    }

    @Test
    public void j08MotiveElements() {
        refusedBeforeAnalysis("post.txt", "jMenuItem5", "You must first analyze a text");
        analyze(FIRE);
        press("jMenuItem5");
        String shown = ok();
        assertTrue(shown, shown.startsWith("   Motive Elements Detected:"));
        List<String> clauses = Arrays.asList(read(RUNTIME + "text.txt").split("\n"));
        // Death must be reported for clause 1. Desire must be reported for a clause exactly when
        // that clause's text contains the word desire.
        assertTrue(shown, shown.contains("Elements of death reside within clause #: 1\n"));
        for (int i = 0; i < clauses.size(); i++) {
            assertEquals(shown, clauses.get(i).contains("desire"), shown.contains("Elements of desire reside within clause #: " + (i + 1) + "\n"));
        }
    }

    /** Selects the list entry in the CLAUSEform window (-1 changes nothing) and presses DONE. */
    private static void done(final CLAUSEform form, final int index) {
        // The selection is made on the event thread. The DONE click is queued with invokeLater
        // because its handler may show a modal dialog, which would keep an invokeAndWait call from
        // returning until someone closed it.
        Gui.onEdt(new Callable<Object>() {
            public Object call() {
                Gui.find(form, JList.class, null).setSelectedIndex(index);
                return null;
            }
        });
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                Gui.find(form, javax.swing.JButton.class, "DONE").doClick();
            }
        });
    }

    /** What postID.txt must hold for the end-of-clause word at index: its code and the three before, then the end of clause 1. */
    private static String postID(int index) {
        // Example for index 4: the codes of all clauses are joined, and characters 1 to 4 are the
        // codes of the second to fifth words. A line break and the last four codes of the first
        // line follow. The index must be at least 3.
        String post = read(RUNTIME + "post.txt");
        String firstClause = post.split("\n")[0];
        return post.replace("\n", "").substring(index - 3, index + 1) + "\n" + firstClause.substring(firstClause.length() - 4);
    }

    @Test
    public void j09ClauseFormRecordsTheEndOfClauseWord() {
        analyze(FIRE);
        delete(RUNTIME + "postID.txt");
        press("jMenuItem6");
        final CLAUSEform form = Gui.window(CLAUSEform.class, null);
        // Splitting on runs of whitespace gives one entry for each list row the form should show.
        final String[] words = read(RUNTIME + "text.txt").split("[\\s]+");
        Gui.onEdt(new Callable<Object>() {
            public Object call() {
                JList list = Gui.find(form, JList.class, null);
                assertEquals(words.length, list.getModel().getSize());
                assertEquals(words[0], list.getModel().getElementAt(0));
                return null;
            }
        });
        // DONE with nothing selected records nothing
        done(form, -1);
        // No dialog within half a second means nothing was recorded.
        assertNull(dialog(500));
        done(form, 4);
        assertEquals("\"" + words[4] + "\" recorded as critical end-of-clause word\n   re-analyze text for results", ok());
        assertEquals(postID(4), read(RUNTIME + "postID.txt"));
        form.dispose();

        // "your" (word 14) comes again in later clauses, and then also in brackets: its first place counts
        write(RUNTIME + "learnFunctionKey.txt", "0");
        // Learning is off, so the bracketed word raises no prompt. Both texts must record the
        // first place of your, which is word index 14.
        for (String text : new String[] {BOX, BOX.replace("inside your", "inside [your]")}) {
            analyze(text);
            delete(RUNTIME + "postID.txt");
            press("jMenuItem6");
            CLAUSEform again = Gui.window(CLAUSEform.class, null);
            done(again, 14);
            assertEquals("\"your\" recorded as critical end-of-clause word\n   re-analyze text for results", ok());
            assertEquals(postID(14), read(RUNTIME + "postID.txt"));
            again.dispose();
        }
        delete(DATA + "unassigned/[your].txt");
        write(RUNTIME + "learnFunctionKey.txt", "1");
    }

    @Test
    public void j10RemoveEndOfClausePoint() {
        // A recorded point is written directly so the first press has one to remove; the second
        // press then finds none.
        write(RUNTIME + "postID.txt", "3413\n4673");
        press("jMenuItem7");
        assertEquals("user specified end-of-clause point has been removed", ok());
        assertFalse(new File(RUNTIME + "postID.txt").exists());
        press("jMenuItem7");
        assertEquals("no user specified end-of-clause points detected", ok());
    }

    @Test
    public void j11ReAnalyze() {
        refusedBeforeAnalysis("post.txt", "jButton2", "You must analyze a text before you can re-analyze");
        analyze(FIRE);
        // The text area is emptied first, so the clauses in the result must come from the stored
        // analysis, not from typed text.
        Gui.type("");
        press("jButton2");
        String result = text();
        assertTrue(result, result.endsWith("  *(RE-ANALYSIS)"));
        assertTrue(result, result.contains("Original Clause: some say the world will end"));
    }

    @Test
    public void j12ClearEmptiesTheTextArea() {
        Gui.type("something to clear");
        press("jButton3");
        assertEquals("", text());
    }

    @Test
    public void j13TestDriveAnalyzesEverySampleWithoutAPrompt() {
        write(RUNTIME + "learnFunctionKey.txt", "1");
        press("jButton4");
        // The sample picker is a selection dialog whose values list every sample name.
        JOptionPane pick = dialog();
        Object[] choices = pick.getSelectionValues();
        answer(pick, "Fire and Ice");
        String result = text();
        assertTrue(result, result.contains("Original Clause: some say the world will end"));
        for (Object choice : choices) {
            // Entries whose trimmed text starts with - or * are skipped. Every other sample is run
            // and must reach clause 1 with no prompt within 300 ms, even with learning on.
            if (!choice.toString().trim().matches("[-*].*")) {
                press("jButton4");
                answer(dialog(), choice);
                result = text();
                assertNull(choice + " prompted", dialog(300));
                assertTrue(choice + ": " + result, result.contains("#P.A.N.'s Analysis:#\n#==================#\n\n================CLAUSE #1="));
                assertFalse(choice + ": " + result, result.contains("Original Clause: null"));
            }
        }
    }

    @Test
    public void j14RepairPromptsForEachMalformedWordFile() {
        // A file with brackets in its first line and empty second and third lines; answering the
        // folder prompt and then three prompts, the first naming the file, rewrites the first
        // three lines and keeps the fourth.
        String broken = DATA + "adverbs/brokenly.txt";
        write(broken, "in a (broken) way\n\n\nbroken");
        press("jMenuItem8");
        answer(dialog(), "adverbs");
        JOptionPane pane = dialog();
        assertTrue(message(pane), message(pane).contains("\"brokenly.txt\""));
        answer(pane, "with damage");
        answer(dialog(), "destruction");
        answer(dialog(), "creation");
        assertEquals("repair function is complete", ok());
        assertEquals("with damage\ndestruction\ncreation\nbroken", read(broken));
        delete(broken);

        // Cancel at a prompt leaves that file as it is, and the repair goes on
        String[] kept = {"one two three four five six\ndestruction\ncreation\nfire", "flames\n\ncreation\nfire", "flames\ndestruction\ncreation"};
        for (int i = 0; i < kept.length; i++) {
            write(DATA + "adverbs/zzkept" + i + ".txt", kept[i]);
        }
        press("jMenuItem8");
        answer(dialog(), "adverbs");
        // Each kept file raises one prompt here, and cancelling it leaves that file as written.
        for (int i = 0; i < kept.length; i++) {
            cancel(dialog());
        }
        assertEquals("repair function is complete", ok());
        for (int i = 0; i < kept.length; i++) {
            assertEquals(kept[i], read(DATA + "adverbs/zzkept" + i + ".txt"));
            delete(DATA + "adverbs/zzkept" + i + ".txt");
        }
    }

    @Test
    public void j15VerifyConfirmsEveryWordFolder() {
        press("jMenuItem9");
        String shown = ok();
        assertTrue(shown, shown.startsWith("Verifying Data Files Complete, Results:"));
        for (String folder : new String[] {"adjectives", "adverbs", "nouns", "verbs", "prepositions", "pronouns", "conjunctions"}) {
            int files = 0;
            // Names with an underscore are not counted; every other file of each folder must be
            // confirmed, shown as n.0 / n.0 - %100.0.
            for (String name : new File(DATA + folder).list()) {
                files += name.contains("_") ? 0 : 1;
            }
            assertTrue(folder + " " + files + ": " + shown, shown.contains(": " + files + ".0 / " + files + ".0 - %100.0"));
        }
    }

    @Test
    public void j16SymbolismRepairFillsAPlaceholder() {
        String placeholder = DATA + "symbolism/gloaming.txt";
        // Writes a symbolism placeholder for gloaming so the repair has at least one file to fill.
        CLAUSEanalyze.createSymbolism("gloaming");
        press("jMenuItem10");
        String shown;
        // dialog() keeps returning a pane until that pane is answered, so the pane whose message
        // is read here is the same one answered with dusk below. Each prompt the repair raises
        // gets that answer, and the completion message is left for ok() to close.
        while (!(shown = message(dialog())).equals("symbolism data repair is complete")) {
            assertTrue(shown, shown.startsWith("What does "));
            answer(dialog(), "dusk");
        }
        ok();
        String[] lines = read(placeholder).split("\n");
        assertEquals("dusk", lines[0]);
        // The filled matrix has 18 places of 0 to 2, with at least one nonzero digit.
        assertTrue(lines[1], lines[1].matches("[012](-[012]){17}") && lines[1].matches(".*[12].*"));
        delete(placeholder);
    }

    @Test
    public void j17FindDataFileKeepsOneCopy() {
        // A second copy of fire under verbs makes a duplicate to find.
        write(DATA + "verbs/fire.txt", read(DATA + "nouns/fire.txt"));
        String noun = read(DATA + "nouns/fire.txt");
        press("jMenuItem11");
        // The word prompt comes back after each search. ice has a single copy and qwertyuiop has
        // none, while fire has two. Choosing nouns keeps that copy, and the empty answer goes to
        // the prompt that follows.
        answer(dialog(), "ice");
        assertEquals("No duplicates of the word specified \"ice\" could be found", ok());
        answer(dialog(), "qwertyuiop");
        assertEquals("No record of \"qwertyuiop\" could be found", ok());
        answer(dialog(), "fire");
        answer(dialog(), "nouns");
        answer(dialog(), "");
        Gui.settle();
        assertFalse(new File(DATA + "verbs/fire.txt").exists());
        assertEquals(noun, read(DATA + "nouns/fire.txt"));

        // Cancel at the folder choice keeps both copies; Cancel at the word prompt ends the search
        write(DATA + "verbs/fire.txt", noun);
        press("jMenuItem11");
        answer(dialog(), "fire");
        // Two cancels: the first at the folder choice, the second at the word prompt that comes
        // back.
        cancel(dialog());
        cancel(dialog());
        assertEquals(noun, read(DATA + "verbs/fire.txt"));
        assertEquals(noun, read(DATA + "nouns/fire.txt"));
        delete(DATA + "verbs/fire.txt");
    }

    @Test
    public void j18AboutBox() {
        press("aboutMenuItem");
        // Waits up to 20 seconds for a showing dialog named aboutBox.
        final JDialog box = Gui.window(JDialog.class, "aboutBox");
        String labels = Gui.onEdt(new Callable<String>() {
            public String call() {
                // The title, followed by each label's text, each label prefixed with a bar.
                StringBuilder all = new StringBuilder(box.getTitle());
                collect(box, all);
                return all.toString();
            }
        });
        org.jdesktop.application.ResourceMap app = Application.getInstance(PanApp.class).getContext().getResourceMap();
        // Each of these application strings must appear somewhere in the title or the labels.
        for (String key : new String[] {"Application.title", "Application.version", "Application.vendor", "Application.homepage", "Application.description"}) {
            assertTrue(key + " in " + labels, labels.contains(app.getString(key)));
        }
        Gui.onEdt(new Callable<Object>() {
            public Object call() {
                Gui.find(box, javax.swing.JButton.class, "closeButton").doClick();
                return null;
            }
        });
        // The close action disposes the dialog, so it is no longer showing.
        assertFalse(box.isShowing());
    }

    /**
     * Descends into containers that are not labels; a label's text is taken and its children are
     * not visited.
     */
    private static void collect(java.awt.Container c, StringBuilder all) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JLabel) {
                all.append('|').append(((JLabel) child).getText());
            } else if (child instanceof java.awt.Container) {
                collect((java.awt.Container) child, all);
            }
        }
    }

    @Test
    public void j19ExitSaysFarewellThenQuits() {
        final boolean[] asked = {false};
        // canExit returning false vetoes the exit, so the farewell dialog and the exit request can
        // be checked without ending the test JVM.
        Application.ExitListener veto = new Application.ExitListener() {
            public boolean canExit(EventObject event) {
                asked[0] = true;
                return false;
            }

            public void willExit(EventObject event) {
            }
        };
        PanApp.getApplication().addExitListener(veto);
        press("exitMenuItem");
        assertTrue(ok().startsWith("Thank you for using P.A.N."));
        Gui.settle();
        // The veto was consulted, so the exit request reached the application after the farewell.
        assertTrue(asked[0]);
        // Removed so that no later exit is vetoed.
        PanApp.getApplication().removeExitListener(veto);
    }

    @Test
    public void j20ScansionMarksStressClusters() {
        // Three one-word clauses written directly; scansion reads them from text.txt without any
        // analysis.
        write(RUNTIME + "text.txt", "band\nplays\nask");
        java.io.PrintStream console = System.out;
        java.io.ByteArrayOutputStream outline = new java.io.ByteArrayOutputStream();
        // The scansion constructor prints each word's outline to System.out, so output is captured
        // here and restored in finally even if it throws.
        System.setOut(new java.io.PrintStream(outline, true));
        try {
            new scansion(new StringBuilder());
        } finally {
            System.setOut(console);
        }
        // In each word the first stress cluster is bracketed in upper case: BAN in band, PLA in
        // plays, the whole of ASK.
        assertEquals("[BAN]d [PLA]ys [ASK] ", read(RUNTIME + "scansion.txt"));
        // each word's own outline: where each pattern lies, -1 where it does not
        String shown = outline.toString();
        // band has the letter form cvcc with one vowel counted, and a pattern that is not in the
        // word prints position -1.
        assertTrue(shown, shown.contains("[band] Word Format: cvcc VOWELS: 1\nPattern> ccvvcc at Position: -1\n"));
        assertTrue(shown, shown.contains("Pattern> cv at Position: 0\nPattern> vc at Position: 1\n"));
        assertTrue(shown, shown.contains("[ask] Word Format: vcc VOWELS: 0\n"));
    }

    @Test
    public void j21RemoveDuplicatesModeKeepsOneCopy() {
        String noun = read(DATA + "nouns/cave.txt");
        write(DATA + "verbs/cave.txt", noun);
        // maintainData(3) shows its prompts as modal option panes and waits for the answers, so it
        // runs on its own thread while this one answers them.
        new Thread(new Runnable() {
            public void run() {
                new maintainData(3);
            }
        }).start();
        // Same answers as in j17: the word, the folder whose copy stays, then the empty answer.
        answer(dialog(), "cave");
        answer(dialog(), "nouns");
        answer(dialog(), "");
        Gui.settle();
        assertFalse(new File(DATA + "verbs/cave.txt").exists());
        assertEquals(noun, read(DATA + "nouns/cave.txt"));
    }
}
