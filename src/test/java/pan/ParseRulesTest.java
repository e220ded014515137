/*
 * Tests the tagging and clause-splitting steps of PARSEengine, PARSEenhanced and POSTexam by
 * calling them directly and checking either the lists they change in place or the files they leave
 * under RUNTIME and DATA. The only state the tests share is those files, so each test writes the
 * fixtures it needs, deletes the outputs it reads, and removes both before or right after its
 * assertions.
 */
package pan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pan.Gui.DATA;
import static pan.Gui.RUNTIME;
import static pan.Gui.delete;
import static pan.Gui.read;
import static pan.Gui.write;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The rules of tagging (POSTexam) and clause splitting (PARSEengine, PARSEenhanced). */
public class ParseRulesTest {

    /**
     * Copies into an ArrayList because the methods under test add to and remove from these lists,
     * and a list from Arrays.asList has a fixed size.
     */
    private static ArrayList<Integer> points(Integer... values) {
        return new ArrayList<Integer>(Arrays.asList(values));
    }

    private static ArrayList<String> stats(String... values) {
        return new ArrayList<String>(Arrays.asList(values));
    }

    @Test
    public void cutPointsEndEachKnownChunkInOrderAndFollowPostID() {
        // Removing postID.txt first makes the first call run without a post ID list, which yields
        // the points 3, 3 and 9 for this code string.
        delete(RUNTIME + "postID.txt");
        ArrayList<Integer> cut = points();
        PARSEengine.idFinaleChunks(new ArrayList(), "4673006113", cut);
        assertEquals(points(3, 3, 9), cut);

        write(RUNTIME + "postID.txt", "1234\n6113");
        cut = points();
        PARSEengine.idFinaleChunks(new ArrayList(), "0012340061130", cut);
        // The file is deleted before the assertion so a failure does not leave it behind to affect
        // later tests.
        delete(RUNTIME + "postID.txt");
        assertEquals(points(5), cut);
    }

    @Test
    public void crossCheckKeepsOneOfARunOfEqualPointsAndDropsTheLast() {
        ArrayList words = new ArrayList(Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h", "i", "j"));
        ArrayList<Integer> cut = points(3, 3, 3, 6, 9);
        ArrayList<String> stat = stats();
        // Traced by the assertions: the run 3, 3, 3 collapses to a single 3, 6 stays, the last
        // point 9 is dropped, and one "YES" is appended to stat.
        PARSEengine.crossCheck(words, "4113441133", "", cut, stats(), stat);
        assertEquals(points(3, 6), cut);
        assertEquals(stats("YES"), stat);
    }

    @Test
    public void checkSizesPadsOrTrimsStatsFromTheFront() {
        ArrayList<String> few = stats("NO", "NO", "NO");
        // Three stats against five points gain two "YES" entries at the front, and five stats
        // against three points lose "A" and "B" from the front.
        PARSEengine.checkSizes(few, points(1, 2, 3, 4, 5));
        assertEquals(stats("YES", "YES", "NO", "NO", "NO"), few);
        ArrayList<String> many = stats("A", "B", "C", "D", "E");
        PARSEengine.checkSizes(many, points(1, 2, 3));
        assertEquals(stats("C", "D", "E"), many);
    }

    @Test
    public void clauseCramMergesAVerblessFirstOrLastClause() {
        ArrayList<Integer> first = points(3, 7, 12);
        // A "NO" first stat removes the first point, so 3, 7, 12 becomes 7, 12, while a "NO" last
        // stat removes the point before the last, 7, and a "NO" in the middle changes nothing.
        PARSEengine.clauseCram(stats("NO", "YES", "YES"), first);
        assertEquals(points(7, 12), first);
        ArrayList<Integer> last = points(3, 7, 12);
        PARSEengine.clauseCram(stats("YES", "YES", "NO"), last);
        assertEquals(points(3, 12), last);
        ArrayList<Integer> middle = points(3, 7, 12);
        PARSEengine.clauseCram(stats("YES", "NO", "YES"), middle);
        assertEquals(points(3, 7, 12), middle);
    }

    @Test
    public void assignFinalsWritesUpToTheLastPointAndCheckRemainingTheRest() {
        ArrayList words = new ArrayList(Arrays.asList("a", "b", "c", "d", "e"));
        delete(RUNTIME + "post.txt");
        delete(RUNTIME + "text.txt");
        // The order matters: with point 3, assignFinals writes codes "3441" and words "a b c d" as
        // the first line, and checkRemaining then appends the rest, "3" and "e ", on a new line,
        // with the comma removed.
        PARSEengine.assignFinals(points(3), "34413", "a b c, d e");
        PARSEengine.checkRemaining("34413", "a b c, d e", words);
        assertEquals("3441\n3", read(RUNTIME + "post.txt"));
        assertEquals("a b c d\ne ", read(RUNTIME + "text.txt"));

        // nothing written: every code and every word, the first included
        delete(RUNTIME + "post.txt");
        delete(RUNTIME + "text.txt");
        PARSEengine.checkRemaining("34413", "a b c, d e", words);
        assertEquals("34413", read(RUNTIME + "post.txt"));
        assertEquals("a b c d e ", read(RUNTIME + "text.txt"));
    }

    @Test
    public void checkLineShiftsWeakEndingsUnlessTheWordMayEndAClause() {
        // Each row holds the text, its codes and the expected content of change; the row's text
        // doubles as the failure message.
        String[][] cases = {
            {"the cold world", "113", ""},
            {"in fire some say in", "63746", "1"},
            {"so hold me", "247", ""},
            {"a simple lie bears dirty", "11341", "1"},
        };
        for (String[] c : cases) {
            StringBuilder change = new StringBuilder();
            PARSEenhanced.checkLine(c[0], c[1], change);
            assertEquals(c[0], c[2], change.toString());
        }
        ArrayList<String> text = stats("some say in", "ice now");
        ArrayList<String> post = stats("346", "32");
        // The trailing "in" with its code 6 moves from the end of the first clause to the front of
        // the next, and both lists shift in step.
        PARSEenhanced.verifyCheck(post, text);
        assertEquals(stats("some say", "in ice now"), text);
        assertEquals(stats("34", "632"), post);
    }

    @Test
    public void determinePostTakesTheFirstFolderInItsOrder() {
        // Each fixture word is written to two folders, so the codes show which folder is checked
        // first: zzboth gets 3 from verbs, zzlater gets 5 from prepositions, and the unknown zznew
        // gets 0.
        write(RUNTIME + "learnFunctionKey.txt", "0");
        write(DATA + "verbs/zzboth.txt", "x\nlife\ndeath\nzzboth");
        write(DATA + "nouns/zzboth.txt", "x\nlife\ndeath\nzzboth");
        write(DATA + "prepositions/zzlater.txt", "x\nlife\ndeath\nzzlater");
        write(DATA + "unassigned/zzlater.txt", "x\nlife\ndeath\nzzlater");
        delete(DATA + "unassigned/zznew.txt");
        StringBuilder code = new StringBuilder();
        ArrayList words = new ArrayList();
        new POSTexam("Fire, zzboth (zzlater) zznew!", code, words);
        // The fixtures are removed before the assertions so a failure does not leave them in the
        // data folders.
        for (String f : new String[] {"verbs/zzboth", "nouns/zzboth", "prepositions/zzlater", "unassigned/zzlater"}) {
            delete(DATA + f + ".txt");
        }
        assertEquals(Arrays.asList("fire", "zzboth", "zzlater", "zznew"), words);
        assertEquals("3350", code.toString());
        assertEquals("what is it that \"zznew\" represents?\nassociated with which theme?\nopposes what theme?\nbase meaning?",
                read(DATA + "unassigned/zznew.txt"));
        delete(DATA + "unassigned/zznew.txt");
    }

    @Test
    public void learnWordFilesTheAnswersUnderTheChosenPartOfSpeech() {
        StringBuilder code = new StringBuilder();
        // The answers are stored in lowercase under the folder for the chosen part of speech;
        // "Preposition" appends 6, and "Interjection" appends 0 and files the word under
        // unassigned, not nouns.
        POSTexam.learnWord("zzbeside", code, "Next To", "Bonds", "Isolation", "Beside", "Preposition");
        POSTexam.learnWord("zzodd", code, "odd", "joy", "pain", "odd", "Interjection");
        assertEquals("60", code.toString());
        assertEquals("next to\nbonds\nisolation\nbeside", read(DATA + "prepositions/zzbeside.txt"));
        assertTrue(new File(DATA + "unassigned/zzodd.txt").exists());
        assertFalse(new File(DATA + "nouns/zzodd.txt").exists());
        delete(DATA + "prepositions/zzbeside.txt");
        delete(DATA + "unassigned/zzodd.txt");
    }
}
