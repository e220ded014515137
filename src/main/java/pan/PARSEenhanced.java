/*
 * Reworks clause ends after PARSEengine has written post.txt and text.txt. The constructor loads
 * both files as line lists, has verifyCheck move a flagged line's last word and its last code to
 * the front of the next line, and writes both lists back. Line k of text.txt must belong with line
 * k of post.txt, and text.txt needs at least as many lines as post.txt. Because a line is edited
 * before it is checked, a word can travel on across several lines.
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

public class PARSEenhanced {
    public PARSEenhanced(){
        ArrayList<String> postAll = new ArrayList<String>();
        
        
        File file = new File("./src/pan/runtimeData/post.txt");
        if(file.exists()){
            try{
            BufferedReader POSTinput = new BufferedReader
            (new FileReader(file));
            try{
                String line = null;
                while((line = POSTinput.readLine()) != null){
                    postAll.add(line);
                }
            }
            finally{
                POSTinput.close();
            }
            }
            catch(IOException e){
                
            }
        }
        
        ArrayList<String> textAll = new ArrayList<String>();
        file = new File("./src/pan/runtimeData/text.txt");
        if(file.exists()){
            try{
            BufferedReader TEXTinput = new BufferedReader
            (new FileReader(file));
            try{
                String line = null;
                while((line = TEXTinput.readLine()) != null){
                    textAll.add(line);
                }
            }
            finally{
                TEXTinput.close();
            }
            }
            catch(IOException e){
                
            }
        }
        
        verifyCheck(postAll, textAll);
        
        StringBuilder post = new StringBuilder();
        StringBuilder text = new StringBuilder();
        // Lines are joined with newlines and each whole file is trimmed, so the rewritten files
        // have no trailing newline.
        for(int count = 0; count<postAll.size(); count++){
            post.append(postAll.get(count) + "\n");
            text.append(textAll.get(count) + "\n");
        }
        try{
            BufferedWriter out = new BufferedWriter
                (new FileWriter("./src/pan/runtimeData/post.txt"));
            BufferedWriter out2 = new BufferedWriter
                (new FileWriter("./src/pan/runtimeData/text.txt"));
            out.write(post.toString().trim());
            out2.write(text.toString().trim());
            
            out.close();
            out2.close();
        }
        catch(IOException e){
            
        }
    }
    
    
    /**
     * The last line is never checked, because it has no next line to take a word. Checks run in
     * order, so a line that just received a word can be flagged and pass it on.
     */
    public static void verifyCheck(ArrayList<String> postAll, ArrayList<String> textAll){
        String currentText; String currentPost;

        for(int count= 0; count<postAll.size()-1; count++){
            currentText = textAll.get(count);
            currentPost = postAll.get(count);
            StringBuilder change = new StringBuilder();
            checkLine(currentText, currentPost, change);
            if(change.length()>0){
                alterLine(textAll, postAll, count);
            }
        }

    }
    /**
     * For text "the cat sat" with codes "413", the line becomes "the cat" with "41", and "sat" and
     * "3" are put in front of the next line's words and codes.
     */
    public static void alterLine(ArrayList<String> textAll, ArrayList<String> postAll, int count){
        //move the last word and its POST value of this line to the start of the next line
        //the word is the whole last token, punctuation and all, as POSTexam gave it its code
        StringTokenizer tokenizer = new StringTokenizer
                (textAll.get(count), " ");
        String word = null;
        while(tokenizer.hasMoreTokens()){
            word = tokenizer.nextToken();
        }
        
        StringBuilder textTMP = new StringBuilder(textAll.get(count));
        textTMP.delete(textTMP.length() - word.length(), textTMP.length());
        textAll.set(count, textTMP.toString().trim());
        textAll.set(count+1, word.trim() + " " + textAll.get(count+1).trim());
        
        //POST
        int size = postAll.get(count).length() - 1;
        char postValue = postAll.get(count).charAt(size);
        StringBuilder postTMP = new StringBuilder(postAll.get(count));
        postTMP.deleteCharAt(postTMP.length() - 1);
        postAll.set(count, postTMP.toString());
        postAll.set(count+1, postValue + "" + postAll.get(count+1));
        
    }
    /**
     * Flags the line by appending to change. Lines whose last code is 3, 4 or 8 are never flagged,
     * so the 8 in the next test is never reached there. Last code 6 is always flagged. Last code
     * 1, 2 or 7 is flagged unless the last word appears in parse_param.txt. Any other last code is
     * not flagged.
     */
    public static void checkLine(String currentText, String currentPost, StringBuilder change){
        if(currentText.endsWith("'s") || currentText.endsWith("'d") || currentText.endsWith("'ll")
                || currentText.endsWith("s'") || currentText.endsWith("'t") || currentText.endsWith("'re")){
        }
        
        if(currentPost.endsWith("3") || currentPost.endsWith("4") || currentPost.endsWith("8")){
        }
        else if(currentPost.endsWith("6") || currentPost.endsWith("8")){
            change.append("1");
        }
        else if(currentPost.endsWith("1") || currentPost.endsWith("2") || currentPost.endsWith("7")){
            // The last word is taken with punctuation and apostrophes stripped, unlike in
            // alterLine, so it can be compared with the plain words of the list.
            StringTokenizer tokenizer = new StringTokenizer
                (currentText, " |[]{};:',.-()!?");
            String word = null;
            while(tokenizer.hasMoreTokens()){
            word = tokenizer.nextToken();
            }
            int wordFound = 0;
            File file = new File("./src/pan/runtimeData/dat/parse_param.txt");
            try{
                BufferedReader wordList = new BufferedReader
                (new FileReader(file));
                try{
                    String wordListword = null;
                    while((wordListword = wordList.readLine()) != null){
                        if(wordListword.equals(word)){
                            //clause found
                            wordFound = 1;
                        }
                    }
                }
                finally{
                    wordList.close();
                }
            }
            catch(IOException e){
                
            }
            // A word missing from the list flags the line, and so does a list file that cannot be
            // read, since wordFound then stays 0.
            if(wordFound!=1){
                change.append("1");
            }
        }
    }
}
