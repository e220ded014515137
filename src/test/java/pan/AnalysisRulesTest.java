/*
 * Calls the rules of CLAUSEanalyze directly and checks what they produce. Each test feeds in
 * clauses with one code digit per word, then checks what the rule appends to a StringBuilder or
 * writes into files under the runtime and data folders. Several rules append to their output
 * files, so each test deletes or writes those files before calling and then compares whole file
 * contents. The matrix tests write symbolism files for made-up words and delete them afterwards,
 * which leaves the shared data folder as they found it. Paths and file reading and writing come
 * from Gui.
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

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The rules of the clause analysis (CLAUSEanalyze) that the analysis jobs rest on. */
public class AnalysisRulesTest {

    /**
     * Removes post.txt and text.txt so no earlier analysis is on disk, then builds an engine from
     * an empty list and an empty builder for the tests that need instance methods.
     */
    private static CLAUSEanalyze engine() {
        delete(RUNTIME + "post.txt");
        delete(RUNTIME + "text.txt");
        return new CLAUSEanalyze(new ArrayList(), new StringBuilder());
    }

    @Test
    public void sentanceTypeTellsQuestionConditionImperativeAndStatement() {
        // sentanceType appends one label a call to this file, so deleting it first makes the
        // expected text exactly five lines, in call order.
        delete(RUNTIME + "sentanceType.txt");
        String[] clauses = {"why is the world cold", "if it ends then so be it", "hold me when i'm here", "she eyes me", "the world"};
        // One code digit per word. The third clause starts with code 4 and comes out Imperative,
        // while the fourth starts with 7 and stays Declarative, as does the two-word fifth.
        String[] posts = {"27134", "87444744", "47872", "743", "13"};
        for (int i = 0; i < clauses.length; i++) {
            CLAUSEanalyze.sentanceType(clauses, posts, i);
        }
        assertEquals("Question\nConditional\nImperative\nDeclarative\nDeclarative\n", read(RUNTIME + "sentanceType.txt"));
    }

    @Test
    public void plosiveLevelGradesTheShareOfHardConsonantWords() {
        delete(RUNTIME + "plosiveData.txt");
        // Share of words that begin with a plosive: 3 of 3 gives High and 4 of 5 (owl has none)
        // gives Moderate. 1 of 2 gives Low, and so do a one-word clause without one and the empty
        // clause.
        String[] clauses = {"bad cat dog", "bad cat dog pig owl", "bad owl", "me", ""};
        for (int i = 0; i < clauses.length; i++) {
            // The code array is left all null, so here the grade is drawn from the clause words
            // alone.
            CLAUSEanalyze.plosiveLevel(clauses, new String[clauses.length], i);
        }
        assertEquals("High\nModerate\nLow\nLow\nLow\n", read(RUNTIME + "plosiveData.txt"));
    }

    @Test
    public void analyzeClausePicksTheFirstOfEachRoleWithItsFallback() {
        StringBuilder[] roles = {new StringBuilder(), new StringBuilder(), new StringBuilder(), new StringBuilder()};
        // The codes 7,4,6,3,8,7,6,3 belong to he walks through fire and she through ice. The roles
        // come back as gender, purpose, struggle, location, each taking the first word of its code
        // (7, 3, 4 and 6). So the second 7 (she) and the second 3 (ice) are passed over.
        CLAUSEanalyze.analyzeClause(new String[] {"he walks through fire and she through ice"}, new String[] {"74638763"},
                roles[0], roles[1], roles[2], roles[3], 0);
        assertEquals("[he, fire, walks, through]", Arrays.toString(roles));
        StringBuilder[] fallback = {new StringBuilder(), new StringBuilder(), new StringBuilder(), new StringBuilder()};
        // With no word coded 3 or 4, purpose falls back to the code-1 word (sweet) and struggle to
        // the code-2 word (so), while gender and location stay empty.
        CLAUSEanalyze.analyzeClause(new String[] {"so sweet"}, new String[] {"21"}, fallback[0], fallback[1], fallback[2], fallback[3], 0);
        assertEquals("[, sweet, so, ]", Arrays.toString(fallback));
    }

    @Test
    public void assembleMatrixDataReadsTheMatrixDigit() {
        ArrayList<String> themes = new ArrayList<String>();
        ArrayList<String> conflicts = new ArrayList<String>();
        // The arguments are a 0-based matrix place, the digit found there, a word list, the theme
        // list, a further index and the conflict list. Place 7 reads Death for '1' and Life for
        // '2', place 0 gives Intellectuality, and place 2 gives Negativism.
        CLAUSEanalyze.assembleMatrixData(7, '1', new ArrayList(), themes, 0, conflicts);
        CLAUSEanalyze.assembleMatrixData(7, '2', new ArrayList(), themes, 0, conflicts);
        CLAUSEanalyze.assembleMatrixData(0, '1', new ArrayList(), themes, 0, conflicts);
        CLAUSEanalyze.assembleMatrixData(2, '1', new ArrayList(), themes, 0, conflicts);
        CLAUSEanalyze.assembleMatrixData(7, '1', new ArrayList(), themes, 1, conflicts);
        CLAUSEanalyze.assembleMatrixData(18, '1', new ArrayList(), themes, 0, conflicts);
        // Six calls give only five themes, so one call adds nothing to the list; the single
        // conflict joins the Life and Death readings of place 7.
        assertEquals(Arrays.asList("Death", "Life", "Intellectuality", "Negativism", "Unknown"), themes);
        assertEquals(Arrays.asList("life and death"), conflicts);
    }

    /** What getMatrixData writes for four words (gender, purpose, struggle, location) with these matrices. */
    private static String matrixData(String... matrices) {
        // Made-up words zzm0 to zzm3 give symbolism files that only this helper writes; each
        // matrix goes on the second line, under a first line of end.
        StringBuilder[] words = new StringBuilder[4];
        for (int i = 0; i < 4; i++) {
            words[i] = new StringBuilder("zzm" + i);
            write(DATA + "symbolism/zzm" + i + ".txt", "end\n" + matrices[i]);
        }
        StringBuilder results = new StringBuilder();
        // The four builders are passed in the order gender, purpose, struggle, location; results
        // gets the themes line and, when one is found, a conflicts line.
        CLAUSEanalyze.getMatrixData(words[0], words[1], words[2], words[3], results);
        for (int i = 0; i < 4; i++) {
            // The files are removed before returning, so the shared symbolism folder keeps no test
            // words.
            delete(DATA + "symbolism/zzm" + i + ".txt");
        }
        return results.toString();
    }

    @Test
    public void getMatrixDataFindsTheThemeTheFourWordsShare() {
        // 18 dash-separated places; this one has a 1 at places 8 and 18, which are indices 7 and
        // 17.
        String agree = "0-0-0-0-0-0-0-1-0-0-0-0-0-0-0-0-0-1";
        delete(RUNTIME + "themeData.txt");
        // Three words agree on both places, while location has a 2 at place 18. The 1s they share
        // give Death and Ignorance, and location's differing digit shows up only as the conflict
        // ignorance and awareness, not as a theme.
        String results = matrixData(agree, agree, agree, "0-0-0-0-0-0-0-1-0-0-0-0-0-0-0-0-0-2");
        String themes = results.split("\n")[0];
        assertTrue(themes, themes.startsWith(" Detected Elements of: [Death, Ignorance"));
        assertFalse(themes, themes.contains("Life") || themes.contains("Awareness"));
        assertTrue(results, results.endsWith("   Conflicting Themes: [ignorance and awareness]\n"));
        // getMatrixData also appends the bracketed theme list as one line of themeData.txt,
        // deleted beforehand so it holds just this line; makeConnections reads that file as one
        // line a clause.
        assertEquals(themes.substring(themes.indexOf('[')) + "\n", read(RUNTIME + "themeData.txt"));
    }

    @Test
    public void getMatrixDataTakesTheThemeOfTheWordsThatAgreeOnce() {
        // purpose, struggle and location agree on 1 at place 15 against gender's 2
        String isolation = "0-0-0-0-0-0-0-0-0-0-0-0-0-0-1-0-0-0";
        // Place 15 is index 14 of the matrix; one dissenting value in the gender word does not
        // stop the other three from giving the theme.
        assertEquals(" Detected Elements of: [Isolation]",
                matrixData("0-0-0-0-0-0-0-0-0-0-0-0-0-0-2-0-0-0", isolation, isolation, isolation).split("\n")[0]);
        // gender, purpose and struggle agree at place 8: one theme found by four rules
        String death = "0-0-0-0-0-0-0-1-0-0-0-0-0-0-0-0-0-0";
        assertEquals(" Detected Elements of: [Death]",
                matrixData(death, death, death, "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0").split("\n")[0]);
    }

    @Test
    public void allusionsTreatEmptyRolesAsAbsent() {
        CLAUSEanalyze engine = engine();
        StringBuilder none = new StringBuilder();
        // All four roles are empty and the code string is "1". The text must speak of the
        // irellevence of gender and must not print an empty bracket pair for the missing roles.
        engine.allusions(new StringBuilder(), new StringBuilder(), new StringBuilder(), new StringBuilder(), none, "1", "cold");
        assertTrue(none.toString(), none.toString().contains("irellevence of gender"));
        assertFalse(none.toString(), none.toString().contains("[]"));

        StringBuilder struggle = new StringBuilder();
        // With struggle alone, the report names the missing purpose and then, having no other
        // element, ends by calling struggle elevated, with the word in parentheses.
        engine.allusions(new StringBuilder(), new StringBuilder(), new StringBuilder("walk"), new StringBuilder(), struggle, "4", "walk");
        assertTrue(struggle.toString(), struggle.toString().contains("-Struggle without purpose signifies lack of direction.\n"));
        assertTrue(struggle.toString(), struggle.toString().endsWith("Struggle (walk) is being highly elevated here, as no other elements are present."));

        StringBuilder purpose = new StringBuilder();
        // Purpose alone gets the matching line about purpose without struggle.
        engine.allusions(new StringBuilder(), new StringBuilder("fire"), new StringBuilder(), new StringBuilder(), purpose, "3", "fire");
        assertTrue(purpose.toString(), purpose.toString().contains("-Purpose without struggle signifies"));

        StringBuilder gender = new StringBuilder();
        // Gender alone gives an exact one-line text: she becomes a feminine presence, followed by
        // the elevation sentence with no line break in between.
        engine.allusions(new StringBuilder("she"), new StringBuilder(), new StringBuilder(), new StringBuilder(), gender, "7", "she");
        assertEquals(" Speaker is alluding to: a feminine presence Gender (she) is being highly elevated here, as no other elements are present",
                gender.toString());
    }

    @Test
    public void allusionsReadTheWordFilesAndBreakTheLoneStruggleLine() {
        CLAUSEanalyze engine = engine();
        StringBuilder both = new StringBuilder();
        // Purpose fire, struggle walk and location through, coded 463 for walk through fire. The
        // bracketed words and the key-element line are read from those words' data files, so the
        // expected text holds only while those files keep their contents.
        engine.allusions(new StringBuilder(), new StringBuilder("fire"), new StringBuilder("walk"), new StringBuilder("through"), both,
                "463", "walk through fire");
        assertTrue(both.toString(), both.toString().contains("-Speaker is saying that without enduring [growth] you will not attain [destruction].\n"));
        assertTrue(both.toString(), both.toString().contains("-This trial can only be accomplished through understanding a key element of fire\n"));
        assertTrue(both.toString(), both.toString().contains("> through a progression : from growth to destruction.\n"));

        StringBuilder alone = new StringBuilder();
        // With gender and struggle but no purpose, the masculine presence struggles alone. Note
        // the two spaces before struggles and the closing line break.
        engine.allusions(new StringBuilder("he"), new StringBuilder(), new StringBuilder("walk"), new StringBuilder("through"), alone,
                "746", "he walk through");
        assertTrue(alone.toString(), alone.toString().contains("a masculine presence  struggles alone against walk.\n"));
    }

    @Test
    public void makeConnectionsListsEachSharedThemeWithItsClauses() {
        // One bracketed theme list a clause, in the form getMatrixData writes.
        write(RUNTIME + "themeData.txt", "[Love, Death]\n[Life]\n[Love]\n[Love, Life]\n");
        delete(RUNTIME + "themeCommonalities.txt");
        // Over 4 clauses, Love (clauses 1, 3, 4) and Life (2, 4) are each listed with their clause
        // numbers. Death, found in clause 1 only, is left out.
        CLAUSEanalyze.makeConnections(new StringBuilder(), 4);
        assertEquals("\n   Thematic Commonalities:\n        ============\n"
                + "[Love] resides in clauses: 1 3 4.\n[Life] resides in clauses: 2 4.\n", read(RUNTIME + "themeCommonalities.txt"));
    }

    @Test
    public void getXdataJoinsTypeThreePhrasesAndGuessesPastTense() {
        CLAUSEanalyze engine = engine();
        StringBuilder phrase = new StringBuilder();
        // Type 3 appends one phrase a word: High gives the harsh-sound phrase and Question the
        // asking phrase, each ending in a space.
        engine.getXdata("High", 3, phrase);
        engine.getXdata("Question", 3, phrase);
        assertEquals("forceful and harsh in sound while asking a question ", phrase.toString());
        // A type-1 call with a word ending in -ed replaces what the builder held with the
        // past-progression opener instead of appending, as the check after it shows.
        engine.getXdata("walked", 1, phrase);
        assertEquals("illustrates a past progression from: ", phrase.toString());
    }
}
