/*
 * Splits a text into clause lines, using a string of single-character word codes that is indexed
 * at the same positions as the words, so it needs one code per word. The constructor clears the
 * runtimeData output files and tokenizes the text. It then collects cut points, each the index of
 * the last word of a clause: first from a table of four-code chunks, otherwise from repeated
 * three-code windows. The points are thinned and paired with YES/NO marks that say whether a
 * clause's codes hold any listed pattern, and a NO clause at either end is merged into its
 * neighbour. assignFinals writes one clause per line to post.txt (codes) and text.txt (words),
 * checkRemaining appends the tail after the last point, and PARSEenhanced may then shift line
 * ends.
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

/*
pan.PARSEengine is a class that splits the text into lines based off of POST
*/
public class PARSEengine {
    
    public PARSEengine(ArrayList poemArrayList, String poemEntire, StringBuilder syntaxCode){
        
        // These are removed first so that output from an earlier run is never read back:
        // assignFinals rewrites text.txt and post.txt, and checkRemaining appends to them.
        File textFile = new File("./src/pan/runtimeData/text.txt");
        File postFile = new File("./src/pan/runtimeData/post.txt");
        File commonalitiesFile = new File("./src/pan/runtimeData/themeCommonalities.txt");
        
        if(textFile.exists()){
            textFile.delete();
        }
        if(postFile.exists()){
            postFile.delete();
        }
        if(commonalitiesFile.exists()){
            commonalitiesFile.delete();
        }
        
        String postEntire = syntaxCode.toString();
        alterPoemEntire(poemEntire, poemArrayList);
        //poemText arrayList has also been filled
        
        //punctuated parse
        ArrayList<Integer> cutOFFpoints = new ArrayList<Integer>();
        // Table matches come first, and each gives the index of the fourth code of a matched chunk
        // as a cut point.
        idFinaleChunks(poemArrayList, postEntire, cutOFFpoints);
        
        // The window search is used only when no table chunk occurs anywhere in the code string.
        if(cutOFFpoints.size()<1){//nonPunctuated parse
            locatePOSTpattern(postEntire, cutOFFpoints);
            if(cutOFFpoints.size()<1){
                // The constructor carries on after this message. With no points, assignFinals
                // writes nothing, and checkRemaining then finds no written codes and appends the
                // whole code string and every word as one line.
                JOptionPane.showMessageDialog(null, "Cannot continue, insufficient"
                        + " parser information. Error - 113");
            }
            else{
                // With the same string, this call adds no table matches again; what it does here
                // is sort the window points into ascending order.
                idFinaleChunks(poemArrayList, postEntire, cutOFFpoints);
            }
        }
        ArrayList<String> potentialStat = new ArrayList<String>();
        ArrayList<String> post = new ArrayList<String>();
        
        // Fills potentialStat with one mark per built clause. crossCheck also drops repeated
        // points and the last point, so the marks and points may differ in count afterwards.
        crossCheck(poemArrayList, postEntire, poemEntire, cutOFFpoints, post, potentialStat);
        
        // checkStats can remove points, so it must run before checkSizes, which pads or trims the
        // marks to match the final point count.
        checkStats(potentialStat, cutOFFpoints);
        checkSizes(potentialStat, cutOFFpoints);
        //potentialStat and cutOFFpoints have the same size now. 
        //potentialStat = POS
        //cutOFFpoints = articulation points
        
        clauseCram(potentialStat, cutOFFpoints);
        
        // After clauseCram, each remaining point ends a clause in the written files.
        assignFinals(cutOFFpoints, postEntire, poemEntire);
        
        // Runs after assignFinals because it compares the code string with what assignFinals
        // wrote, and writes only the part past the last point.
        checkRemaining(postEntire, poemEntire, poemArrayList);
        
        //enhanced parser is enabled. 
        
        String line = null;
        File file = new File("./src/pan/runtimeData/enhancedParser.txt");
        if(file.exists()){
            try{
                BufferedReader input = new BufferedReader
                (new FileReader(file));
                try{
                    while((line = input.readLine()) != null){
                        if(line.equals("1")){
                            // A new PARSEenhanced is created for each line equal to "1", so two
                            // such lines rework the finished files twice.
                            new PARSEenhanced();
                        }
                    }
                }
                finally{
                    input.close();
                }
            }
            catch(IOException e){
                
            }
        }
        
    }
    
    /**
     * Fallback cut points: each three-code window starting at 0 through length-4 is searched for
     * in the whole string, and every occurrence gives the index just after it. For "41134", the
     * windows "411" and "113" give points 3 and 4. A string shorter than four codes gives no
     * windows and no points. The points come out unsorted.
     */
    public static void locatePOSTpattern(String postEntire, ArrayList<Integer> cutOFFpoints){
        ArrayList<String> postPattern = new ArrayList<String>();
        StringBuilder postPart = new StringBuilder();
        
        for(int count = 0; count<postEntire.length()-3; count++){
            postPart.append(postEntire.charAt(count));
            postPart.append(postEntire.charAt(count+1));
            postPart.append(postEntire.charAt(count+2));
            postPattern.add(postPart.toString());
            postPart = new StringBuilder();
        }
        String[] postPatternArray = new String[postPattern.size()];
        for(int count = 0; count<postPattern.size(); count++){
            postPatternArray[count] = postPattern.get(count);
        }
        int position;
        //cutOFF = final indexes of occurences
        for(int count = 0; count<postPatternArray.length; count++){
            // Each window occurs at least at its own start, and a repeated window adds all its
            // occurrences again, so the list holds duplicates. A window at 2 yields point 5, and
            // an occurrence at the very end, with no code after it, yields none.
            position = postEntire.indexOf(postPatternArray[count]);
            while(position != -1){
                if(position + 3 < postEntire.length()){
                    cutOFFpoints.add(position + 3);
                }
                position = postEntire.indexOf(postPatternArray[count], position + 1);
            }
        }
    }
    
    /**
     * Counts the lines of post.txt and passes that count to verifyPOST, which reads the same file
     * again; a read failure leaves the count at zero.
     */
    public static void verifyParse(){
        
        String filename = "./src/pan/runtimeData/post.txt";
        int lines = 0;
        File file = new File(filename);
        try{
            BufferedReader input = new BufferedReader
            (new FileReader(file));
            try{
                String line = null;
                while((line = input.readLine()) != null){
                    lines++;
                }
            }
            finally{
                input.close();
            }
        }
        catch(IOException e){
            
        }
        verifyPOST(lines, filename);
    }
    /**
     * Reads at most lines lines of the file and inspects the last code of each. A read failure is
     * swallowed.
     */
    public static void verifyPOST(int lines, String filename){
        
        int lineCount = 0;
        File file = new File(filename);
        try{
            BufferedReader input = new BufferedReader
            (new FileReader(file));
            try{
                String line = null;
                while((line = input.readLine()) != null && lineCount<lines){
                    lineCount++;
                    if(line.charAt(line.length()-1) == '2'){
                        //preposition
                    }
                    else if(line.charAt(line.length()-1) == '6'){
                        //conjunction 
                    }
                }
            }
            finally{
                input.close();
            }
        }
        catch(IOException e){
            
        }
    }
    
    /**
     * Finds the codes and words past the last cut point by comparing the length of the code string
     * with the total length of the lines in post.txt. It then appends that many trailing codes to
     * post.txt and that many trailing words to text.txt.
     */
    public static void checkRemaining(String postEntire, String poemEntire, 
            ArrayList poemArrayList){
        
        StringBuilder lastLine = new StringBuilder();
        StringBuilder lastPost = new StringBuilder();
        int totalWords = 0;
        int totalPostValues = 0;
        File file = new File("./src/pan/runtimeData/text.txt");
        try{
            BufferedReader input = new BufferedReader
            (new FileReader(file));
            try{
                String line = null;
                while((line = input.readLine()) != null){
                    StringTokenizer wordCounting = new StringTokenizer
                    (line);
                    while(wordCounting.hasMoreTokens()){
                        wordCounting.nextToken();
                        totalWords++;
                    }
                }
            }
            finally{
                input.close();
            }
        }
        catch(IOException e){
            
        }
        
        file = new File("./src/pan/runtimeData/post.txt");
        try{
            BufferedReader input = new BufferedReader
                (new FileReader(file));
                try{
                    String line = null;
                    while((line = input.readLine()) != null){
                        totalPostValues = line.length() + totalPostValues;
                    }
                }
                finally{
                    input.close();
                } 
        }
        catch(IOException e){
            
        }
        
        // For a code string of 10 and written lines totalling 8 codes, 2 codes and 2 words are
        // missing.
        int missingWords = postEntire.length() - totalPostValues;
        if(missingWords>0){
            int rep = 0;
            // Collects the last missingWords codes in order, down to index 0 when nothing was
            // written.
            for(int count = postEntire.length()-1; count>=0; count--){
                if(rep!=missingWords){
                    lastPost.insert(0, postEntire.charAt(count));
                    rep++;
                }
            }
            
            rep = 0;
            // Takes the last missingWords words of the token list in order, each followed by a
            // space. This relies on the list holding one word per code.
            for(int count = poemArrayList.size()-1; count>=0; count--){
                if(rep!=missingWords){
                    lastLine.insert(0, poemArrayList.get(count) + " ");
                    rep++;
                }
            }
            
            // Both writers append. Every line assignFinals writes ends with a newline, so the tail
            // becomes a new last line in each file.
            try{
                BufferedWriter out = new BufferedWriter
                    (new FileWriter("./src/pan/runtimeData/post.txt", true));
                BufferedWriter out2 = new BufferedWriter
                    (new FileWriter("./src/pan/runtimeData/text.txt", true));
                out.write(lastPost.toString());
                out2.write(lastLine.toString());
                out.close();
                out2.close();
            }
            catch(IOException e){
                
            }
        }
    }
    
    /**
     * These delimiters are the ones POSTexam and assignFinals split on, so a hyphenated word
     * counts twice here as it does there, and word k keeps code k.
     */
    public static void alterPoemEntire(String poemEntire, ArrayList poemArrayList){
        
        StringTokenizer strTK = new StringTokenizer(poemEntire, "()!?,:.-; ");
        while(strTK.hasMoreTokens()){
            String word = strTK.nextToken();
            poemArrayList.add(word);
        }
    }
    /**
     * Collects table cut points, adding position+3 for each occurrence of a four-code chunk.
     * Occurrences may overlap, because the search resumes one character after the last match
     * start. The table holds repeated entries, such as those at indexes 1 and 18, so their matches
     * are added twice. The list is then sorted.
     */
    public static void idFinaleChunks(ArrayList poemArrayList, String postEntire, 
            ArrayList<Integer> cutOFFpoints){
        int masterFchunkAmt = 65;
        String[] fChunk = null;
        String userFinaleChunk = "";
        String obsoleteFinaleChunk = "";
        File file = new File("./src/pan/runtimeData/postID.txt");
        if(file.exists()){
            int lineAmt = 0;
            try{
                BufferedReader input = new BufferedReader
                (new FileReader(file));
                try{
                    String fileLine = null;
                    // lineAmt grows once per character, so userFinaleChunk is the first non-empty
                    // line. obsoleteFinaleChunk ends as the last non-empty line; when the first
                    // line is the only one and longer than one character, that is the first line
                    // itself.
                    while((fileLine = input.readLine()) != null){
                        for(int count = 0; count<fileLine.length(); count++){
                            if(lineAmt == 0){
                                userFinaleChunk = fileLine;
                            }
                            else{
                                obsoleteFinaleChunk = fileLine;
                            }
                            lineAmt++;
                        }
                    }
                }
                finally{
                    input.close();
                }
            }
            catch(IOException e){
                JOptionPane.showMessageDialog(null, "cannot locate postID" + ".txt");
            }
        }
        fChunk = new String[masterFchunkAmt];
        fChunk[0] = "6113";
        fChunk[1] = "7724";
        fChunk[2] = "3413";
        fChunk[3] = "2163";
        fChunk[4] = "4132";
        fChunk[5] = "4181";
        fChunk[6] = "1311";
        fChunk[7] = "1133";
        fChunk[8] = "6133";
        fChunk[9] = "4673";
        fChunk[10] = "2133";
        fChunk[11] = "2413";
        fChunk[12] = "4113";
        fChunk[13] = "1344";
        fChunk[14] = "8742";
        fChunk[15] = "8462";
        fChunk[16] = "1132";
        fChunk[17] = "7163";
        fChunk[18] = "7724";
        fChunk[19] = "3413";
        fChunk[20] = "3414";
        fChunk[21] = "4613";
        fChunk[22] = "3613";
        fChunk[23] = "2163";
        fChunk[24] = "4181";
        fChunk[25] = "6787";
        fChunk[26] = "4611";
        fChunk[27] = "2413";
        fChunk[28] = "4284";
        fChunk[29] = "6131";
        fChunk[30] = "4673";
        fChunk[31] = "8741";
        fChunk[32] = "1363";
        fChunk[33] = "4641";
        fChunk[34] = "1347";
        fChunk[35] = "4713";
        fChunk[36] = "8714";
        fChunk[37] = "1162";
        fChunk[38] = "1463";
        fChunk[39] = "1844";
        fChunk[40] = "4564";
        fChunk[41] = "7733";
        fChunk[42] = "4164";
        fChunk[43] = "4212";
        fChunk[44] = "7841";
        fChunk[45] = "8164";
        fChunk[46] = "7447";
        fChunk[47] = "2741";
        fChunk[48] = "1661";
        fChunk[49] = "7333";
        fChunk[50] = "6431";
        fChunk[51] = "4364";
        fChunk[52] = "8113";
        fChunk[53] = "3113";
        fChunk[54] = "1113";
        fChunk[55] = "7441";
        fChunk[56] = "4313";
        fChunk[57] = "4111";
        fChunk[58] = "1571";
        fChunk[59] = "5511";
        fChunk[60] = "4553";
        fChunk[61] = "2534";
        fChunk[62] = "1144";
        fChunk[63] = "6413";
        fChunk[64] = "3341";
        
        //REPLACE instead of ADD fchunk index where obsolete foch
        file = new File
        ("./src/pan/runtimeData/postID.txt");
        // Every table entry equal to the obsolete chunk is overwritten with the user chunk, so the
        // table keeps its size of 65. An empty obsolete chunk matches no entry.
        if(file.exists()){
            for(int count = 0; count<fChunk.length; count++){
                if(fChunk[count].equals(obsoleteFinaleChunk)){
                    fChunk[count] = userFinaleChunk;
                }
            }
                
        }
        
        int position;
        //cutOFF = final indexes of occurences
        for(int count = 0; count<fChunk.length; count++){
            position = postEntire.indexOf(fChunk[count]);
            while(position != -1){
                cutOFFpoints.add(position + 3);
                position = postEntire.indexOf(fChunk[count], position + 1);
            }
        }
        //solve for out of order cutOFFpoints:
        for(int count = 0; count<cutOFFpoints.size()-1; count++){
            int num1 = cutOFFpoints.get(count);
            int num2 = cutOFFpoints.get(count+1);
            if(num1>num2){
                cutOFFpoints.remove(count);
                cutOFFpoints.remove(count);
                // Inserting num1 and then num2 at the same index leaves num2 first, which swaps
                // the pair. The pass ends with the list ascending and equal points adjacent.
                cutOFFpoints.add(count, num1);
                cutOFFpoints.add(count, num2);
                //restart from the first pair after the loop increment
                count = -1;
            }
        }
    }
    
    /**
     * Builds clauses from consecutive points: words 0 through the first point, then from one past
     * each point through the next. Each clause's codes go to crossCheckVerify for a YES/NO mark.
     * With points n after thinning, n-1 clauses are built, and the span ending at the last
     * remaining point is not marked.
     */
    public static void crossCheck(ArrayList poemArrayList, String postEntire,
    String poemEntire, ArrayList<Integer> cutOFFpoints, 
    ArrayList<String> post, ArrayList<String> potentialStat){
        String[] verbPhrases = new String[8];
        verbPhrases[0] = "4113";
        verbPhrases[1] = "1463";
        verbPhrases[2] = "446";
        verbPhrases[3] = "464";
        verbPhrases[4] = "413";
        verbPhrases[5] = "41";
        verbPhrases[6] = "44";
        verbPhrases[7] = "42";
        //4113 predicate; 1463 infinitive;
        //446 subject + predicate; 464 infinitive; 413 predicate
        //41 suggestion of predicate; 
        int startPos = 0;
        int endPos = 0;
        // endPos is read before the list is thinned below, so the first clause always ends at the
        // original first point.
        if(cutOFFpoints.size()<1){
            endPos = postEntire.length();
        }
        else{
            endPos = cutOFFpoints.get(0);
        }
        int cutoffCounter = 0;
        int assemblyCounter;
        StringBuilder potentialClause = new StringBuilder();
        StringBuilder potentialPost = new StringBuilder();
        
        //assemble prospective clauses
        
         for(int count = 1; count < cutOFFpoints.size()-1; count++){
             // Drops a point equal to its predecessor so that a repeat does not build an empty
             // clause. The same index is checked again, so a run of three or more leaves one.
             if(cutOFFpoints.get(count-1).equals(cutOFFpoints.get(count))){
                 cutOFFpoints.remove(count);
                 count--;
             }
         }
         // The final point is dropped before the clauses are built, leaving it to later steps to
         // cover the codes after the new last point.
         if(!cutOFFpoints.isEmpty()){
             cutOFFpoints.remove(cutOFFpoints.size()-1);
         }
         
        for(; cutoffCounter<cutOFFpoints.size()-1; cutoffCounter++){
         
            potentialClause = new StringBuilder();
            potentialPost = new StringBuilder();
            // Both ends are inclusive; words and codes are read at the same index, so the word
            // list must be at least as long as the code string up to endPos.
            for(assemblyCounter = startPos; assemblyCounter<endPos+1; assemblyCounter++){
                potentialClause.append(poemArrayList.get(assemblyCounter) + " ");
                potentialPost.append(postEntire.charAt(assemblyCounter));
            }
            
            // An equal pair of points can still reach here, for example at the end of the list
            // that the repeat check never compares; such a clause has start past end and gets no
            // mark.
            if(startPos>endPos){
                
            }
            else{
                crossCheckVerify(potentialClause, potentialPost, verbPhrases, 
                        potentialStat, cutoffCounter, post);
            }
            // The next clause starts one past the current end. The new end is the next point, so
            // with points [3,7,9] the first clause is 0–3 and the second 4–7.
            startPos = endPos+1;
            endPos = cutOFFpoints.get(cutoffCounter+1);
        }
    }
    /**
     * Marks YES when the clause codes contain any verbPhrases entry; only whether an entry occurs
     * matters, not how many times. Each of 4113, 413 and 446 contains a two-code entry (41 or 44),
     * so in effect YES means the codes contain 41, 44, 42, 464 or 1463.
     */
    public static void crossCheckVerify(StringBuilder potentialClause, StringBuilder
    potentialPost, String[] verbPhrases, ArrayList<String> potentialStat, 
            int cutoffCounter, ArrayList<String> post){
        int index; int count;
        boolean foundPredicate = false;
        for(int pSearch = 0; pSearch<verbPhrases.length; pSearch++){
            index = potentialPost.toString().indexOf(verbPhrases[pSearch]);
            count = 0;
            while(index != -1){
                count++;
                index = potentialPost.toString().indexOf(verbPhrases[pSearch], index+1); 
            }
            if(count>0){
                foundPredicate = true;
            }
        }
        if(foundPredicate){
            potentialStat.add("YES");
        }
        else{
            potentialStat.add("NO");
        }
        post.add(potentialPost.toString());
    }
    
    /**
     * Makes the mark count equal the point count, one step per recursive call. Missing marks are
     * filled with YES at the front, and surplus marks are removed from the front. With 4 marks and
     * 6 points, two YES marks are prepended.
     */
    public static void checkSizes(ArrayList<String> potentialStat, 
            ArrayList<Integer> cutOFFpoints){
        if(potentialStat.size() != cutOFFpoints.size()){
            if(cutOFFpoints.size()>potentialStat.size()){
                //cutOFFpoints large
                potentialStat.add(0, "YES");
            }
            else if(potentialStat.size()>cutOFFpoints.size()){
                //large size
                potentialStat.remove(0);
            }
            checkSizes(potentialStat, cutOFFpoints);
        }
    }
    
    /**
     * The first pass drops a point lying fewer than 4 past the point before it: [3,5,12,20]
     * becomes [5,12,20]. The index still advances after a removal, so the pair formed by the
     * shifted point is not checked in that pass.
     */
    public static void checkStats(ArrayList<String> potentialStat, ArrayList<Integer> 
    cutOFFpoints){
        //fix articulations that lie too close together
        //(multiple good or bad markers too close together)
        
        for(int count = 0; count<cutOFFpoints.size()-1; count++){
            if(cutOFFpoints.get(count+1) - cutOFFpoints.get(count)<4){
                cutOFFpoints.remove(count);
            }
        }
                
        for(int count=0; count<cutOFFpoints.size()-1; count++){
            int diff = cutOFFpoints.get(count+1) - cutOFFpoints.get(count);
            // A point exactly one before its successor is removed together with the mark at the
            // same index, so the two lists shrink together.
            if(diff==1){
                cutOFFpoints.remove(count);
                potentialStat.remove(count);
            }
        }
    }
    
    /**
     * A NO mark at the front removes the first point, so the first clause runs to the next point
     * in assignFinals. With marks NO,YES,YES and points [3,8,12], the points become [8,12]. A NO
     * at the end removes the point before the last: YES,YES,NO with [3,8,12] leaves [3,12],
     * joining the last two clauses.
     */
    public static void clauseCram(ArrayList<String> potentialStat, 
    ArrayList<Integer> cutOFFpoints){
        // length is fixed before any removal, so after a front removal the end test still compares
        // count against the old size.
        int length = potentialStat.size();
        for(int count = 0; count<potentialStat.size(); count++){
            if(potentialStat.get(count).equals("NO") ){
                if(count == 0){
                   potentialStat.remove(0);
                   cutOFFpoints.remove(0);
                }
                else if(count == length-1){
                    potentialStat.remove(length-2);
                    cutOFFpoints.remove(length-2);
                }
            }
        }
    }
    /**
     * Splits the code string and the words at the same points. Each clause runs from one past the
     * previous point through its point, so codes "41136413" with points [3,7] give "4113" and
     * "6413" and words 0–3 and 4–7. Anything after the last point is left for checkRemaining. An
     * empty point list only shows a message and writes nothing.
     */
    public static void assignFinals(ArrayList<Integer> cutOFFpoints, 
    String postEntire, String poemEntire){
        StringBuilder temp = new StringBuilder();
        String[] post = new String[cutOFFpoints.size()];
        String[] poem = new String[cutOFFpoints.size()];
        int currentClause = 0;
        if(cutOFFpoints.isEmpty()){
            JOptionPane.showMessageDialog(null, "Parsing data is incomplete. "
                    + "Error - 113");
        }
        else{
            int currentCutOffPoint = cutOFFpoints.get(currentClause);
            for(int count = 0; count<postEntire.length(); count++){
                temp.append(postEntire.charAt(count));
                
                if(count == currentCutOffPoint){
                    post[currentClause] = temp.toString();
                    temp = new StringBuilder();
                    // Once the last point is reached, currentClause stops advancing, so later
                    // characters collect in temp but are never stored.
                    if(currentClause<cutOFFpoints.size()-1){
                        currentClause++;
                        currentCutOffPoint = cutOFFpoints.get(currentClause);
                    }
                }
            }
            
            temp = new StringBuilder();
            int count = 0;
            // The delimiter set matches alterPoemEntire, so token indexes line up with positions
            // in the word list and the code string.
            StringTokenizer tempST = new StringTokenizer(poemEntire, "(),.!?-;: ");
            currentClause = 0;
            while(tempST.hasMoreTokens()){
                String token = tempST.nextToken();
                temp.append(token + " ");
                if(count == cutOFFpoints.get(currentClause)){
                    poem[currentClause] = temp.toString().trim();
                    temp = new StringBuilder();
                    if(currentClause<cutOFFpoints.size()-1){
                    currentClause++;
                    }
                }
                count++;
            }
            
            FileWriter fWriter1 = null;
            FileWriter fWriter2 = null;
            BufferedWriter writer1 = null;
            BufferedWriter writer2 = null;
            try
            {
            // Both files are opened without append, so they are replaced with exactly one line per
            // point.
            fWriter1 = new FileWriter("./src/pan/runtimeData/post.txt");
            fWriter2 = new FileWriter("./src/pan/runtimeData/text.txt");
            writer1 = new BufferedWriter (fWriter1);
            writer2 = new BufferedWriter (fWriter2);
            
                for (count = 0; count < post.length; count++)
                {
                    writer1.write(post[count]+"\n");  
                    writer2.write(poem[count]+"\n");
                }
                writer1.close();
                writer2.close();
            }
            catch (Exception e){
            }
        }
    }
}
