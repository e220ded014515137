/*
 * Checks single rules of brain, stress, scansion, LexicalAnalysis, maintainData, symbolismValidate
 * and PanView. Each rule is called with small hand-built inputs, and the test reads back either a
 * StringBuilder or the files the rule writes. Tests that touch the data folders use made-up names
 * beginning with zz and remove those files at the end. The lexical test deletes phonemes.txt
 * first, because begin appends to it.
 */
package pan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pan.Gui.DATA;
import static pan.Gui.RUNTIME;
import static pan.Gui.delete;
import static pan.Gui.read;
import static pan.Gui.write;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The rules of the extended, lexical and maintenance jobs: brain, stress, scansion, data checks, motives. */
public class DataRulesTest {

    @Test
    public void zeroesAddUpToAMarkerAtThirty() {
        ArrayList<Integer> zeroes = new ArrayList<Integer>();
        // Counts the zero places in a dash-separated matrix: 1-0-2-0-0 has three, stored as a
        // single entry.
        brain.parseZeroes("1-0-2-0-0", zeroes);
        assertEquals(Arrays.asList(3), zeroes);
        ArrayList<Integer> markers = new ArrayList<Integer>();
        // A running total that reaches 30 marks that place and starts over. 12, 22, 31 marks the
        // third place; then 29, 30 marks the fifth; the last value starts a new total of 0 and
        // gets no mark.
        brain.findMarkers(new ArrayList<Integer>(Arrays.asList(12, 10, 9, 29, 1, 0)), markers);
        assertEquals(Arrays.asList(0, 0, 1, 0, 1, 0), markers);
    }

    @Test
    public void edrRatesEachFragmentIntoItsBand() {
        StringBuilder small = new StringBuilder();
        // Three words with zero counts 10, 20 and 5 and a marker on the second. The first fragment
        // is rated Emotional Void, and the turmoil note points at the first fragment.
        brain.edr(new ArrayList(Arrays.asList("cold", "fire", "ice")), new ArrayList<Integer>(Arrays.asList(10, 20, 5)),
                new ArrayList<Integer>(Arrays.asList(0, 1, 0)), small);
        assertTrue(small.toString(), small.toString().contains("1) cold  - <Emotional Void>\n"));
        assertTrue(small.toString(), small.toString().contains("Greatest turmoil occurs within first fragment"));

        // 200 copies of ice with a single zero count of 30 at the one marker place; this fragment
        // reaches the Extreme Turmoil band.
        ArrayList words = new ArrayList(Collections.nCopies(200, "ice"));
        ArrayList<Integer> zeroes = new ArrayList<Integer>(Collections.nCopies(200, 0));
        zeroes.set(1, 30);
        ArrayList<Integer> markers = new ArrayList<Integer>(Collections.nCopies(200, 0));
        markers.set(1, 1);
        StringBuilder large = new StringBuilder();
        brain.edr(words, zeroes, markers, large);
        assertTrue(large.toString(), large.toString().contains("1) ice  - <Extreme Turmoil>\n"));
    }

    @Test
    public void turmoilLiesAtTheLargestChangeAndNamesItsWords() {
        StringBuilder out = new StringBuilder();
        // With values 100, 900 and 600, the change from fragment 1 to 2 (800) beats the change
        // from 2 to 3 (300), so turmoil lies between 1 and 2. The last word of each of those
        // fragments, ice and fire, is named along with the meaning read from its word file.
        brain.turmoilLocate(new String[] {"cold ice ", "the fire ", "dust "}, new int[] {100, 900, 600}, out);
        assertTrue(out.toString(), out.toString().startsWith("Location of greatest turmoil occurs between fragments 1 and 2\n"));
        assertTrue(out.toString(), out.toString().contains("the meanings behind: \"ice\" -AND- \"fire\""));
        assertTrue(out.toString(), out.toString().endsWith("differences between \"frozen water\" and \"flames of burning\" are critical."));
    }

    @Test
    public void checkStatusConfirmsOnlyWellFormedWordFiles() {
        // Only the first file passes. Each other case changes one thing: a six-word first line, a
        // three-word second line, brackets in the third line, two words in the fourth, only three
        // lines, or a semicolon in the first line.
        String[][] cases = {
            {"flames of burning\ndestruction\ncreation\nfire", "yes"},
            {"one two three four five six\ndestruction\ncreation\nfire", "no"},
            {"flames\nbasic necessities and\ncreation\nfire", "no"},
            {"flames\ndestruction\ncreation (new)\nfire", "no"},
            {"flames\ndestruction\ncreation\nfire burns", "no"},
            {"flames\ndestruction\ncreation", "no"},
            {"flames; burning\ndestruction\ncreation\nfire", "no"},
        };
        for (String[] c : cases) {
            write(DATA + "nouns/zzcheck.txt", c[0]);
            StringBuilder confirm = new StringBuilder();
            maintainData.checkStatus("nouns", confirm, "zzcheck.txt");
            assertEquals(c[0], c[1], confirm.toString());
        }
        delete(DATA + "nouns/zzcheck.txt");
    }

    @Test
    public void symbolismCheckKeepsAGoodFileAndRedrawsABadMatrix() {
        String good = "passion\n0-0-0-0-0-0-2-1-0-1-0-0-2-0-0-0-0-0";
        write(DATA + "symbolism/zzgood.txt", good);
        // A file whose 18-place matrix has nonzero digits is left exactly as written.
        symbolismValidate.checkFile("zzgood.txt");
        assertEquals(good, read(DATA + "symbolism/zzgood.txt"));
        delete(DATA + "symbolism/zzgood.txt");

        // An all-zero matrix and a three-place matrix are both rewritten as 18 places of 0, 1 or
        // 2, while the meaning line above them stays.
        for (String matrix : new String[] {"0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0", "1-2-1"}) {
            write(DATA + "symbolism/zzbad.txt", "passion\n" + matrix);
            symbolismValidate.checkFile("zzbad.txt");
            String[] lines = read(DATA + "symbolism/zzbad.txt").split("\n");
            assertEquals("passion", lines[0]);
            assertTrue(lines[1], lines[1].matches("[012](-[012]){17}"));
        }
        delete(DATA + "symbolism/zzbad.txt");
    }

    @Test
    public void lexicalSplitsSyllablesAndStressUpperCasesPlosiveOnes() throws Exception {
        delete(RUNTIME + "phonemes.txt");
        // begin appends each word's syllables, framed by slashes, as one line of phonemes.txt:
        // nation splits after t, and blaze stays one piece.
        LexicalAnalysis.begin(new StringBuilder("nation"));
        LexicalAnalysis.begin(new StringBuilder("blaze"));
        assertEquals("/nat/ion/\n/blaze/\n", read(RUNTIME + "phonemes.txt"));
        write(RUNTIME + "phonemes.txt", "/nat/ion/\n/bad/ge/\n/ice/\n");
        // stress reads phonemes.txt and writes lexical.txt. bad/ge is upper-cased, while nat/ion
        // and ice stay as they are, and each word is followed by a space.
        stress.stress();
        assertEquals("nat/ion BAD/GE ice ", read(RUNTIME + "lexical.txt"));
    }

    @Test
    public void parseWordMarksOnlyTheFirstClusterFound() {
        StringBuilder out = new StringBuilder();
        // Each call gets a letter pattern and its word, and the first part matched is bracketed in
        // upper case. That is the whole of ask and TER in sweeter, while eye, with pattern vcv,
        // gets no bracket.
        scansion.parseWord(new StringBuilder("vcP"), "ask", out);
        scansion.parseWord(new StringBuilder("vcv"), "eye", out);
        scansion.parseWord(new StringBuilder("ccvvPvc"), "sweeter", out);
        assertEquals("[ASK] eye swee[TER] ", out.toString());
    }

    @Test
    public void motivesCrossExamReportsEachMatchingElement() {
        StringBuilder motives = new StringBuilder();
        // The first argument is a 0-based clause index, reported plus one: index 2 gives clause 3,
        // index 0 gives clause 1.
        PanView.motivesCrossExam(2, "love", motives);
        PanView.motivesCrossExam(0, "dust", motives);
        // Neither dust nor Love with a capital L adds a line, so only the lower-case element names
        // match here.
        PanView.motivesCrossExam(0, "Love", motives);
        PanView.motivesCrossExam(0, "death", motives);
        assertEquals("Elements of love reside within clause #: 3\nElements of death reside within clause #: 1\n", motives.toString());
    }
}
