/*
 * Assigns each word of a text a part-of-speech digit and appends at most one digit per word to a
 * shared StringBuilder, while the words go into a shared list in the same order. The constructor
 * splits and lowercases the words and passes each one to determinePost. determinePost probes word
 * files in a fixed order of category folders. Depending on a runtime key file, an unknown word
 * either opens five dialogs whose answers learnWord files under the chosen category, or gets a
 * template file in the unassigned folder.
 */
package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class POSTexam {
    /**
     * The delimiters drop spaces and punctuation, so "Hi, there!" yields "hi" and "there". Each
     * word is added to wordList before its digit is appended, so both stay in the same order.
     */
    public POSTexam(String userText, StringBuilder syntaxCode, ArrayList wordList) {
        //Prepare Tokenizer for usertext
        StringTokenizer userTextToken = new StringTokenizer(userText, " .,;:-!?()");
        //Continue while there are still tokens to read from text
        while(userTextToken.hasMoreTokens()) {
            //assign each word to string "currentWord"
           String currentWord = userTextToken.nextToken().trim().toLowerCase();
           //Send the currentWord to wordList ArrayList
           wordList.add(currentWord);
           
           //execute the determinePost method to find the word's post
           determinePost(currentWord, syntaxCode);
        }
    }
    
    
    
    /**
     * Appends the 1-based position of the first folder holding <word>.txt: adjectives 1, adverbs
     * 2, nouns 3, verbs 4, unassigned 5, prepositions 6, pronouns 7, conjunctions 8. For example,
     * a word filed only under verbs misses on passes 1 to 3 and gets "4" on pass 4.
     */
    public static void determinePost(String currentWord, StringBuilder syntaxCode) {
        
        String folder = "adjectives";
        int searchPost = 0;
        int identifiedWord = 0;
        do{
            ++searchPost;
            if(searchPost == 1) {
                folder = "adjectives";
            } else if(searchPost == 2) {
                folder = "adverbs";
            } else if(searchPost == 3) {
                folder = "nouns";
            } else if(searchPost == 4) {
                folder = "verbs";
            } else if(searchPost == 5) {
              //Folder 5 holds unassigned words
                folder = "unassigned";
            } else if(searchPost == 6) {
                folder = "prepositions";
            } else if(searchPost == 7) {
                folder = "pronouns";
            } else if(searchPost == 8) {
                folder = "conjunctions";
            }
            
            
            // The path is relative to the working directory, so lookups find files only when the
            // program runs from a directory that contains src/pan/dataFiles.
            File file = new File("./src/pan/dataFiles/" + folder + "/" + currentWord + ".txt");
            
            if(file.exists()) {
                syntaxCode.append(searchPost);
                ++identifiedWord;
                // Setting the counter past 9 ends the loop at once, so no later folder is checked
                // and only one digit is appended.
                searchPost = 10;
            }
        }while(searchPost < 9);
            
        // Defaults to 9, so an empty key file, or any value other than 1, leads to the template
        // branch instead of the dialogs.
        int learnFunction = 9;
        if(identifiedWord == 0) {
            // If this file cannot be opened, the exception is caught below and no digit is
            // appended for the word.
            File file = new File("./src/pan/runtimeData/learnFunctionKey.txt");
              //Read the learn function setting from the runtime data file
                try{
                    BufferedReader input = new BufferedReader(new FileReader(file));
                    try{
                        String line = null;
                        // Each line overwrites the previous value, so the last line of the file
                        // decides the setting.
                        while((line = input.readLine()) != null) {
                            learnFunction = Integer.parseInt(line);
                        }
                        
                        if(learnFunction == 1) {
                            String[] themes = {"the unknown", "adversity", "alienation", "awareness", 
                            "balance", "basic necessities", "benevolence", "bonds","calmness", "chaos",
                            "childishness", "creation", "cruelty", "crime", "cunning", "death", "desire",
                            "divinity", "duality", "deception", "determination", "destruction", "eagerness",
                            "experience", "friendship", "greatness", "growth", "gloom", "hate", "hunger", "identity",
                            "ignorance", "indifference", "innocence", "individuality", "irritation", "isolation", 
                            "jealousy", "joy", "kindness", "knowledge", "life", "love", "multiplicity", "nature", 
                            "negativism", "pain", "positivism", "power", "pride", "relief", "replusion", "sacrifice", 
                            "shame", "sincerity", "societal pressure", "sorrow", "strength", "struggle", "survival",
                            "tenacity", "time", "understanding", "vengeance", "weakness"};
                            // Free-text answer; it is null when the dialog is cancelled, which
                            // learnWord turns into an empty string.
                            String answer1 = JOptionPane.showInputDialog (currentWord.toUpperCase() + "\n" +
                                    "1/5 - What does " + currentWord.toUpperCase() + " represent?\n " + 
                                    currentWord.toUpperCase() + " represents...");
                            // Passing the themes array makes this a choice dialog whose Object
                            // result is cast to String; cancelling gives null.
                            String answer2 = (String) JOptionPane.showInputDialog(null, 
                                    "2/5 - Which theme is " + currentWord.toUpperCase() + " most closely associated?",
                                    "Choose A Theme:", JOptionPane.QUESTION_MESSAGE, null, themes, themes[0]);
                            String answer3 = (String) JOptionPane.showInputDialog(null, 
                                    "3/5 - Which theme does " + currentWord.toUpperCase() + " most oppose?",
                                    "Choose A Theme:", JOptionPane.QUESTION_MESSAGE, null, themes, themes[0]);
                            String answer4 = JOptionPane.showInputDialog("4/5 - What is " + currentWord.toUpperCase()
                                    + " 's most base form?");
                            
                            // The labels start with the prefixes learnWord tests, so each choice
                            // maps to its own folder and digit; there is no unassigned entry here.
                            String[] post = {"Adjective", "Adverb", "Noun", "Verb", "Preposition", "Pronoun", "Conjunction"};
                            String answer5 = (String) JOptionPane.showInputDialog(null, 
                                    "5/5 - What is " + currentWord.toUpperCase() + "?",
                                        "Choose POST Value:", JOptionPane.QUESTION_MESSAGE, null, post, post[0]);
                             learnWord(currentWord, syntaxCode, answer1, answer2, answer3, answer4, answer5);
                            } else {
                            //write a generic data file for this word
                            //to store new information for further lookup
                            try {
                                // FileWriter replaces any existing file. Because determinePost
                                // checks the unassigned folder fifth, the same word is later
                                // identified with digit 5 instead of reaching this branch.
                                BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/dataFiles/unassigned/" + 
                                        currentWord + ".txt"));
                                out.write("what is it that \"" + currentWord + "\" represents?\n");
                                out.write("associated with which theme?\n");
                                out.write("opposes what theme?\n");
                                out.write("base meaning?");
                                out.close();
                            }catch(IOException e) {
                                JOptionPane.showMessageDialog(null, 
                                        "Error 501 - unexpected write error (determinePost)");
                            }
                           // 0 marks a word left unclassified; it is appended even if the template
                           // write failed.
                           syntaxCode.append("0");
                        }
                    } finally {
               // Closes the key file reader even when an exception leaves the inner block.
               input.close();
               }
                } catch(IOException e) {}
        }
    }
    
    /**
     * Files the dialog answers under the category chosen in answer5 and appends that category's
     * digit. It uses the same numbers as determinePost, except 0 rather than 5 for unassigned.
     */
    public static void learnWord(String currentWord, StringBuilder syntaxCode, String answer1, String answer2, 
            String answer3, String answer4, String answer5) {
        //Switch all the answers to lower case; a cancelled dialog gives null, taken as no answer
        answer1 = answer1 == null ? "" : answer1.toLowerCase();
        answer2 = answer2 == null ? "" : answer2.toLowerCase();
        answer3 = answer3 == null ? "" : answer3.toLowerCase();
        answer4 = answer4 == null ? "" : answer4.toLowerCase();
        answer5 = answer5 == null ? "" : answer5.toLowerCase();
        
        //Create a generic folder string for the switch
        String folder = "";
        
        // Because matching is by prefix, "Adjective" lowercased to "adjective" hits "adj". An
        // empty answer from a cancelled dialog matches no prefix and falls to unassigned.
        if(answer5.startsWith("adj")) {
            //adjective is responded answer in key
            //switched to external syntaxcode
            folder = "adjectives";
            syntaxCode.append("1");
        } else if(answer5.startsWith("adv")) {
            folder = "adverbs";
            syntaxCode.append("2");
        } else if(answer5.startsWith("noun")) {
            folder = "nouns";
            syntaxCode.append("3");
        } else if(answer5.startsWith("verb")) {
            folder = "verbs";
            syntaxCode.append("4");
        } else if(answer5.startsWith("prep")) {
            folder = "prepositions";
            syntaxCode.append("6");
        } else if(answer5.startsWith("pron")) {
            folder = "pronouns";
            syntaxCode.append("7");
        } else if(answer5.startsWith("conj")) {
            folder = "conjunctions";
            syntaxCode.append("8");
        } else
        //Write the whole thing as "unassigned" if it doesn't fit in POST group.
        {
            folder = "unassigned";
            syntaxCode.append("0");
        }
 
            try {
                // The digit is appended before this write, so a failed write still leaves it in
                // syntaxCode.
                BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/dataFiles/" + 
                        folder + "/" + currentWord + ".txt"));
                // Only answers 1 to 4 are stored, one per line with no newline after the last, in
                // the same order as the template's four prompts; answer5 only chooses the folder.
                out.write(answer1 + "\n");
                out.write(answer2 + "\n");
                out.write(answer3 + "\n");
                out.write(answer4);
                out.close();
            }catch(IOException e) {
                JOptionPane.showMessageDialog(null, 
                        "Error 501 - unexpected write error (learnWord)");
            }            
    }
}
