/*
 * Builds a written interpretation of each poem clause from two parallel runtime files: text.txt
 * holds one clause per line, and post.txt holds one string of part-of-speech digit codes per
 * clause, one digit per word. It also draws on per-word data files under dataFiles. The
 * constructor drives everything, first writing a plosive grade and a sentence type for every
 * clause into intermediate files. It then picks, for each clause, a pronoun, noun, verb and
 * preposition, looks up their symbolism matrices and association phrases, and appends a report
 * block to PAN_ANALYSIS.txt. The runtime files are the shared state: line n of plosiveData.txt,
 * sentanceType.txt and themeData.txt belongs to clause n, so each per-clause writer must run once
 * per clause, in clause order, before anything reads it back.
 */
package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * All work runs from the constructor; the class keeps no fields, so its helpers share data only
 * through parameters and through files under src/pan/runtimeData and src/pan/dataFiles.
 */
public class CLAUSEanalyze { 

    /**
     * Performs the whole analysis during construction; the steps must keep this order, since later
     * steps read back files that earlier steps append to.
     */
    public CLAUSEanalyze(ArrayList poemArrayList,StringBuilder syntaxCode) {  
        // plosiveData.txt, sentanceType.txt and themeData.txt are only appended to during a run,
        // so they are removed first; stale lines would shift the one-line-per-clause numbering
        // that getSentanceData and makeConnections read by position.
        File plosiveFile = new File("./src/pan/runtimeData/plosiveData.txt");
        plosiveFile.delete();
        File sentanceTypeFile = new File("./src/pan/runtimeData/sentanceType.txt");
        sentanceTypeFile.delete(); 
        File themeFile = new File("./src/pan/runtimeData/themeData.txt");
        themeFile.delete();
        
        // Raw lines of post.txt and text.txt are buffered here before being copied into fixed-size
        // arrays.
        ArrayList postTmp = new ArrayList();
        ArrayList textTmp = new ArrayList();
        // lineNum counts post.txt lines only and sizes every per-clause array below, so text.txt
        // needs at least as many lines or textTmp.get throws IndexOutOfBoundsException.
        int lineNum = 0;
        File file = new File("./src/pan/runtimeData/post.txt"); 
        try {
            // A missing or unreadable post.txt is swallowed by the catch below, leaving lineNum at
            // 0 so that no clause is analyzed.
            BufferedReader input =  new BufferedReader(new FileReader(file));
            try {
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){
                     lineNum++;
                     postTmp.add(line);
                } 
             }
             finally {
            // Closing in finally releases the reader even when readLine fails partway; that
            // failure is then swallowed, keeping whatever lines were already read.
            input.close();
             }
        }
        catch (IOException ex){
        } 
        
        // Same read for the clause text; if it fails while lineNum is positive, the copy loop
        // below throws on the empty textTmp.
        file = new File("./src/pan/runtimeData/text.txt"); 
        try {
            BufferedReader input =  new BufferedReader(new FileReader(file));
            try {
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){
                     textTmp.add(line);
                } 
             }
             finally {
            input.close();
             }
        }
        catch (IOException ex){
        } 
          
        // Index i of both arrays describes one clause: word k of clauseProper[i] is tagged by
        // character k of postProper[i], using the digit codes listed in wordAssociation.
        String clauseProper[] = new String[lineNum];
        String postProper[] = new String[lineNum];
        for (int count = 0; count < lineNum; count++){   
            clauseProper[count] = textTmp.get(count).toString(); 
            postProper[count] = postTmp.get(count).toString();
        } 
        
        
        
       //FIND ALLITERATION 
        for (int count = 0; count < lineNum; count++){
            // All grades are written before the report loop starts because getSentanceData reads
            // them back by line number; exactly one appended line per clause keeps line count+1
            // aligned with clause count.
            plosiveLevel(clauseProper, postProper, count);            
        }
        
        //FIND SENTANCE TYPE
        for (int count = 0; count < lineNum; count++){
            // Same ordering need: sentanceType.txt must hold a line for every clause before the
            // report loop reads it.
            sentanceType(clauseProper, postProper, count);
        }
        
        //ASSOCIATION 'A'
        StringBuilder revisedClauseSB = new StringBuilder();
        String revisedClause[] = new String[lineNum];
        for (int count = 0; count < lineNum; count++){
            // wordAssociation appends to whatever builder it receives, so a new builder is made
            // after each clause to keep the interpretations separate.
            wordAssociation(clauseProper[count],postProper[count],revisedClauseSB);   
            revisedClause[count] = revisedClauseSB.toString();
            revisedClauseSB = new StringBuilder();
        } 
        
        //ANALYZE CLAUSE COMPONENTS ('PRONOUN','NOUN','VERB','PREP')
        StringBuilder gender = new StringBuilder(); //PRONOUN
        // Together with gender above, these builders receive the first pronoun, noun (or
        // adjective), verb (or adverb) and preposition that analyzeClause finds; it only appends,
        // so all four are replaced at the end of each clause.
        StringBuilder purpose = new StringBuilder(); //NOUN
        StringBuilder struggle = new StringBuilder(); //VERB
        StringBuilder location = new StringBuilder(); //PREP  
        
        //CREATE RESULTS
        File analysisFile = new File("./src/pan/runtimeData/PAN_ANALYSIS.txt");
        // The report is reopened in append mode for every clause, so it is deleted once here to
        // start the run from an empty file.
        analysisFile.delete();
        StringBuilder results = new StringBuilder();      
        for (int count = 0; count < (clauseProper.length); count++){
            try
            {
                  // An IOException anywhere in this block abandons the rest of this clause's
                  // output; the loop then moves on to the next clause.
                  BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/PAN_ANALYSIS.txt", true)); 
                  results = new StringBuilder();
                  // Clause headers are numbered from 1 while the arrays are indexed from 0.
                  out.write("================CLAUSE #"+(count+1)+"====================\n");
                  out.write("      Original Clause: "+clauseProper[count]+"\n");
                  out.write("Clause Interpretation: "+revisedClause[count]+"\n");
                  
                  //ANALYZE THE CLAUSE
                  analyzeClause(clauseProper,postProper,gender,purpose,struggle,location,count);    
                  
                  //REFERENCE WORDS AND THIER SYMBOLIC MEANINGS
                  getTriggers(gender,purpose,struggle,location); 
 
                  //DEFINE MATRIX DATA
                  getMatrixData(gender,purpose,struggle,location,results);
                  // results now holds the theme lines produced by getMatrixData; after writing
                  // them a new builder is made so the focus-word and allusion text starts empty.
                  out.write(""+results); 
                        results = new StringBuilder();
                  
                  //GATHER X-TRIGGER PHRASE FOR THE ASSOCIATION OF DOMINANT IMAGES
                        String xTriggerWord = null; 
                        // Search code 3 reads classification.txt, and getXdata does not clear
                        // xPhrase for this code, so the phrases for the plosive grade and the
                        // sentence type accumulate into one string.
                        int xTriggerSearch = 3; //type-n  docs
                        StringBuilder xPhrase = new StringBuilder();
                        
                        //GET TYPE-N DATA FOR INDICATOR VALUES ON SENTANCE TYPE/PLOSIVE LEVEL           
                        StringBuilder plosive = new StringBuilder();
                        StringBuilder sentanceType = new StringBuilder();
                        // Reads line count+1 of the plosive and sentence-type files, which hold
                        // the values written for this clause before the loop.
                        getSentanceData(plosive,sentanceType,count);
                        // Two passes: pass 0 looks up the plosive grade (High, Moderate or Low),
                        // pass 1 the sentence type, both against the same classification file.
                        for (int i = 0; i < 2; i++){
                            if (i == 0) {
                               xTriggerWord = plosive.toString();
                            }
                            else if (i == 1) {
                               xTriggerWord = sentanceType.toString();
                            }
                        getXdata(xTriggerWord,xTriggerSearch,xPhrase);                      
                    }              
                  // xPhrase is empty here when neither the grade nor the type appears on a keyword
                  // line of the classification file.
                  out.write("           Speaker is: "+xPhrase+"\n");
                  
                  //FOCUS WORD
                  focusWord(count,clauseProper[count],postProper[count],results);
                  
                  //GENERAL 'ALLUSIONS' DRAWN FROM COMBINED ANALYSIS
                  allusions(gender,purpose,struggle,location,results,postProper[count],clauseProper[count]);
                  // results now holds the focus-word and allusion text for this clause; the extra
                  // newline separates clause blocks.
                  out.write(""+results+"\n");
                  
                  //RESET SCANNED WORDS
                  gender = new StringBuilder();
                  // The role builders are replaced rather than reused because analyzeClause only
                  // appends to them.
                  purpose = new StringBuilder();
                  struggle = new StringBuilder();
                  location = new StringBuilder();  
                  
                  out.close();
             } 
             catch (IOException e)
             {}
           
        }  
        
        
        // clauseAmt recounts text.txt and sizes the per-clause theme array in makeConnections;
        // themeData.txt gained one line from each getMatrixData call in the report loop.
        int clauseAmt = 0;
        File file2 = new File("./src/pan/runtimeData/text.txt"); 
        try {
            BufferedReader input =  new BufferedReader(new FileReader(file2));
            try {
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){
                    clauseAmt++;
                } 
             }
             finally {
            input.close();
             }
        }
        catch (IOException ex){
        } 
        
        //MAKE ALL THEME CONNECTIONS
        StringBuilder extendedResults = new StringBuilder();
        // Compares the recorded theme lists across clauses and appends the grouped result to
        // themeCommonalities.txt.
        makeConnections(extendedResults,clauseAmt);  
  
    } 
    
    /**
     * Reads one theme list per clause from themeData.txt, then reports, for every theme of clause
     * i, each later clause j whose list also holds it, and passes those records to trim for
     * grouping. Pairs are formed only with later clauses, so each pair is reported once.
     */
    public static void makeConnections(StringBuilder extendedResults,int clauseAmt){
        // Entry i holds clause i's theme list; themeData.txt must not have more lines than
        // clauseAmt or the assignment below throws ArrayIndexOutOfBoundsException.
        String themes[] = new String[clauseAmt]; 
        //RECORD THEME DATA
        File file = new File("./src/pan/runtimeData/themeData.txt");
        try{
            BufferedReader input =  new BufferedReader(new FileReader(file));
            try{
                int lineNum = 0;
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){  
                    // A stored line such as "[Love, Death]" splits on brackets and commas into
                    // "Love" and " Death"; the leading space survives here and is trimmed off at
                    // the comparison step.
                    StringTokenizer st = new StringTokenizer(line,"[],");
                    ArrayList<String> themeMeaning = new ArrayList();
                    while (st.hasMoreTokens()){ 
                        String tk = st.nextToken();
                        themeMeaning.add(tk);
                    }
                    // Re-wrapping with ArrayList.toString gives back a bracketed list, e.g.
                    // "[Love,  Death]"; a stored "[]" yields no tokens and is kept as "[]".
                    themes[lineNum] = themeMeaning.toString();
                  lineNum++;
                } 
             }finally{
            input.close();
             }
        }catch (IOException ex){
                
        }  
        // themesAll collects one record line per shared theme and clause pair.
        StringBuilder themesAll = new StringBuilder();  
        for (int count = 0; count < themes.length; count++){
            // Each theme token is trimmed below, so the spaces left by tokenizing do not block a
            // match.
            StringTokenizer themeST = new StringTokenizer(themes[count],"[],");
            while (themeST.hasMoreTokens()){
                String themeTK = themeST.nextToken().trim();
                for (int count2 = count + 1; count2 < themes.length; count2++){
                      // The match is a substring test on the whole list string, so a theme also
                      // matches when its name appears inside a longer entry of the later clause.
                      if (themes[count2].contains(themeTK)){
                        // Each record has the fixed form "[Theme] resides in clauses (i, j)" with
                        // 1-based clause numbers; trim depends on exactly this shape.
                        themesAll.append("["+themeTK+"] resides in clauses ("+(count+1)+", "+(count2+1)+")\n");
                      } 
                }  
            } 
        } 
        // Grouping turns the pairwise records into one line per theme.
        trim(themesAll);  
    }
    
    /**
     * Groups the pairwise records built by makeConnections so that each theme is written once,
     * together with every clause it appears in, to themeCommonalities.txt.
     */
    public static void trim(StringBuilder themesAll){
       ArrayList<String>themes = new ArrayList();
       // Splitting on brackets and parentheses gives exactly four tokens per record: the theme, "
       // resides in clauses ", the clause pair such as "1, 3", and the trailing newline. tkCount
       // cycles 1 to 4 to pick out the theme token.
       StringTokenizer themesRaw = new StringTokenizer(themesAll.toString(),"[]()"); 
        int tkCount = 1;
        while (themesRaw.hasMoreTokens()){
            String tk = themesRaw.nextToken().trim();
            if (tkCount == 1){
               // Keeps each theme once, in order of first appearance.
               if (!themes.contains(tk)){ 
                    themes.add(tk);
                }
            }
            if (tkCount == 4){
                tkCount = 1;
            }
            else{
                tkCount++;
            }
        }  
        
        // Copies the distinct names into an array whose index matches themePos.
        String themeFinal[] = new String[themes.size()];
        for (int count = 0; count < themes.size(); count++){
           themeFinal[count] = themes.get(count);
        } 
        
        String themePos[] = new String[themes.size()];
        // For each distinct theme the whole record text is rescanned; each time its name appears,
        // the next two tokens are taken to reach the clause pair.
        for (int count = 0; count < themeFinal.length; count++){
            StringBuilder clausePos = new StringBuilder();
            StringTokenizer currentTheme = new StringTokenizer(themesAll.toString(),"()[]");
            tkCount = 1; 
            while (currentTheme.hasMoreTokens()){
                String tk = currentTheme.nextToken();
                if (tk.equals(themeFinal[count])){         
                    // Two reads skip " resides in clauses " and land on the pair, e.g. "1, 3"; the
                    // record shape from makeConnections guarantees both tokens exist after a theme
                    // name.
                    tk = currentTheme.nextToken();
                    tk = currentTheme.nextToken();
                    StringTokenizer posTK = new StringTokenizer(tk,",");
                    // Clause numbers are added only if the text gathered so far does not already
                    // contain them; records (1, 3) and (1, 5) for one theme give "1 3 5".
                    while (posTK.hasMoreTokens()){
                        String tmpPosTK = posTK.nextToken();
                        if (!clausePos.toString().contains(tmpPosTK)){
                           clausePos.append(tmpPosTK.trim()+" "); 
                        }
                    }
                }
                // Reassigned after every token, so it ends holding the full list gathered for this
                // theme.
                themePos[count] = clausePos.toString().trim();
                tkCount++;
            }
        } 
        
        try
        {
            // Opened in append mode, so each run adds a new block after any earlier content in the
            // file.
            BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/themeCommonalities.txt",true));
             out.write("\n   Thematic Commonalities:\n        ============\n");
             for (int count = 0; count < themeFinal.length; count++){
             out.write("["+themeFinal[count]+"] resides in clauses: "+themePos[count]+".\n");
            }
             out.close();
         }
             catch (IOException e)
         {
        }
    }
     
    /**
     * Appends interpretive sentences for one clause to results from its four role words. These are
     * a gender allusion, a struggle/purpose statement and a location-based union, plus, when only
     * one role is present, a note that it dominates.
     */
    public void allusions(StringBuilder gender, StringBuilder purpose,StringBuilder struggle,StringBuilder location,StringBuilder results,String post, String clause){
        // A role the clause lacks arrives as an empty builder; it counts as absent below.
        if (gender.length() == 0) gender = null;
        if (purpose.length() == 0) purpose = null;
        if (struggle.length() == 0) struggle = null;
        if (location.length() == 0) location = null;
       //get gender
        String xTriggerWord = null;
        // xTriggerSearch selects the association file in getXdata: 1 for pronouns, 2 for
        // prepositions.
        int xTriggerSearch = 0;
        StringBuilder xPhrase = new StringBuilder();
        if (gender == null){
            results.append(" Speaker is demonstrating the irellevence of gender. Whatever the message, it is universal and not tied to any specific gender group.\n");
        }
        else{
            // Looks up the pronoun in the pronoun association file; nothing is appended when no
            // keyword line matches it.
            xTriggerWord = gender.toString();
            xTriggerSearch = 1;
            if (xTriggerWord.length() > 0){
                   getXdata(xTriggerWord,xTriggerSearch,xPhrase);
                if (xPhrase.length() > 0){
                   results.append(" Speaker is alluding to: "+xPhrase);
                }
            } 
        } 
        
        //get struggle/purpose
        if (struggle != null && purpose != null){
            String filepath = "./src/pan/dataFiles/verbs/";
            try   
            {
                BufferedReader in = new BufferedReader(new FileReader(filepath+struggle+".txt"));
                int lineNum = 1;
                String line;
                while ((line = in.readLine()) != null)
                { 
                       if (lineNum == 2){
                           struggle = new StringBuilder();
                           struggle.append(line);
                       }
                       lineNum++;
                }
              in.close();
            }
            catch (IOException e)
            {
            }  
            
            filepath = "./src/pan/dataFiles/nouns/"; 
            try   
            {
                BufferedReader in = new BufferedReader(new FileReader(filepath+purpose+".txt"));
                int lineNum = 1;
                String line;
                while ((line = in.readLine()) != null)
                { 
                       if (lineNum == 2){
                           purpose = new StringBuilder();
                           purpose.append(line);
                       }
                       lineNum++;
                }
              in.close();
            }
            catch (IOException e)
            {
            }  
           
            results.append("-Speaker is saying that without enduring ["+struggle+"] you will not attain ["+purpose+"].\n");
		// When the clause's last code is '3', so it ends in a noun, the last word of the clause is
		// named as the key element; the loop keeps only the final token.
		if (post.charAt(post.length() - 1) == '3'){
			StringBuilder key = new StringBuilder();
                    StringTokenizer st = new StringTokenizer(clause," ");
                    while (st.hasMoreTokens()){ 
                        String tk = st.nextToken();
                        key = new StringBuilder();
                        key.append(tk);
                    }
			results.append("-This trial can only be accomplished through understanding a key element of "+key+"\n");
		}
        }
        else if (struggle != null){
            results.append("-Struggle without purpose signifies lack of direction.\n");
        }
        else if (purpose != null){
            results.append("-Purpose without struggle signifies an underlying struggle not at first clearly evident.\n");
        }
                
        //get union(s)
        if (location != null){
           // getXdata with code 2 first clears xPhrase, so the gender phrase gathered above is
           // replaced by the preposition's association.
           xTriggerWord = location.toString();
                if (xTriggerWord.length() > 0){
                     xTriggerSearch = 2;
                     getXdata(xTriggerWord,xTriggerSearch,xPhrase);
                     if (struggle != null && purpose != null){
                         results.append("> "+location+" "+xPhrase+": ");
                           // The joining wording depends on keywords in the preposition's
                           // association: "progression" gives "from X to Y", "dependance" gives
                           // "of X upon Y", and anything else gives "of X and Y".
                           if (xPhrase.toString().contains("progression")){
                              results.append("from "+struggle+" to "+purpose+".\n");      
                          }
                          else if (xPhrase.toString().contains("dependance")){
                              results.append("of "+struggle+" upon "+purpose);      
                          }
                           else{
                              results.append("of "+struggle+" and "+purpose);         
                          }
                         results.append("\n");
                     }
                     else if (struggle != null && purpose == null){
                         // With a verb but no noun, the pronoun is looked up again so the sentence
                         // names the speaker's association rather than the preposition's.
                         if (gender != null){
                             xTriggerWord = gender.toString();
                             xTriggerSearch = 1;
                             getXdata(xTriggerWord,xTriggerSearch,xPhrase);   
                             results.append(xPhrase + " struggles alone against "+struggle+".\n");
                         }
                     }
                     else if (xPhrase.length() != 0){
                         // Reached when struggle is absent and the preposition matched an
                         // association line; that phrase is used as the subject.
                         results.append(xPhrase+" strives towards "+purpose+"\n");
                     }
                     else{
                          // Used when struggle is absent and the preposition found no association.
                          results.append("from an unknown position the poet speaker illustrates a striving towards "+purpose+"\n");
                    }
                }  
        }
        
        // These four cases fire only when exactly one role is present; with none, or with two or
        // more, no text is added here.
        if (gender != null && location == null && struggle == null && purpose == null){
             results.append("Gender ("+gender+") is being highly elevated here, as no other elements are present");
        }
        else if (gender == null && location == null && struggle == null && purpose != null){
             results.append("Purpose ("+purpose+") is being highly elevated here, as no other elements are present");
        }
        else if (gender == null && location == null && purpose == null && struggle != null){
             results.append("Struggle ("+struggle+") is being highly elevated here, as no other elements are present.");
        }
        else if (gender == null && location != null && struggle == null && purpose == null){
             results.append("Location ("+location+") is being highly elevated here, as no other elements are present");
        }  
    }
    
    /**
     * Copies this clause's plosive grade and sentence type from the intermediate files into the
     * given builders by matching line number to clause.
     */
    public static void getSentanceData(StringBuilder plosive, StringBuilder sentanceType, int count){
        count++;
        File filePlosive = new File("./src/pan/runtimeData/plosiveData.txt"); 
        try {
            BufferedReader input =  new BufferedReader(new FileReader(filePlosive));
            try { 
                int lineNum = 0;
                String line = null; //for each line of input:
                // The whole file is read even after the match, but only the matching line is
                // appended; a missing file leaves the builder empty.
                while (( line = input.readLine()) != null){           
                lineNum++;
                    if (lineNum == count){
                        plosive.append(line);
                    }
                } 
             }
             finally {
            input.close();
             }
        }
        catch (IOException ex){
        } 
        
        // Same lookup for the sentence type written by sentanceType.
        File fileSentanceData = new File("./src/pan/runtimeData/sentanceType.txt"); 
        try {
            BufferedReader input =  new BufferedReader(new FileReader(fileSentanceData));
            try { 
                int lineNum = 0;
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){           
                lineNum++;
                    if (lineNum == count){
                        sentanceType.append(line);
                    }
                } 
                }
                finally {
               input.close();
                }
           }
        catch (IOException ex){
           } 
    } 
    
    /**
     * Finds the first two nouns of a clause and, when words lie between them, classifies the link
     * by the codes in between and has prelim write the imagery sentences. Nothing is appended for
     * a clause with fewer than two nouns or with adjacent nouns.
     */
    public static void focusWord(int currentClause,String clause, String post, StringBuilder results){ 
        ArrayList<Integer> nounPos = new ArrayList();
        ArrayList<String> clausePhrase = new ArrayList();
        StringBuilder prelimImagery = new StringBuilder();
        int posCount = 0;
        // Words and codes are walked in step, so post must have at least as many characters as the
        // clause has words.
        StringTokenizer clauseToken = new StringTokenizer(clause);
        while (clauseToken.hasMoreTokens()){
           String token = clauseToken.nextToken();
           clausePhrase.add(token);
           // Code '3' marks a noun; nounPos records the word index of every noun, in order.
           if (post.charAt(posCount) == '3'){
               nounPos.add(posCount);
           }
           posCount++;
        } 
        // Only the first two nouns are used, and the phrase runs from the first noun through the
        // second inclusive. Clause "cat sat on hat" with codes "3463" gives nouns at 0 and 3 and
        // the imagery "cat sat on hat ".
        if (nounPos.size() > 1){ 
            posCount = nounPos.get(0);
            do{
                prelimImagery.append(clausePhrase.get(posCount)+" ");
                posCount++;
            }while(posCount != nounPos.get(1)+1); 
        }
        
        // prelimImagery is empty unless two nouns were found, which guards the nounPos.get(1)
        // calls; a gap above 1 means at least one word separates the nouns.
        if (prelimImagery.length() > 0 && nounPos.get(1) - nounPos.get(0) > 1){
            StringBuilder prelimPost = new StringBuilder();
            int start = nounPos.get(0);
            int end = nounPos.get(1);
            for (int count = start; count < end+1; count++){
                prelimPost.append(post.charAt(count));
            } 
            // Dropping the first and last code leaves only the codes of the words between the
            // nouns; for "3463" this is "46".
            prelimPost.deleteCharAt(0);
            prelimPost.deleteCharAt(prelimPost.length()-1);              
              String word1 = clausePhrase.get(nounPos.get(0));
              String word2 = clausePhrase.get(nounPos.get(1));
              // The first matching class wins, in the order verb, adjective, preposition. For "46"
              // a verb ('4') is found, so "verbs" is used even though a preposition follows; if
              // none of the three codes appears, nothing is written.
              if (prelimPost.toString().contains("4")){
                    prelim(word1,word2,"verbs",results,prelimImagery);
              }
              else if (prelimPost.toString().contains("1")){
                    prelim(word1,word2,"adjectives",results,prelimImagery);  
              }
              else if (prelimPost.toString().contains("6")){
                    prelim(word1,word2,"prepositions",results,prelimImagery); 
              }    
        }  
    }
    
	
	/**
	 * Looks up both nouns in the nouns folder, then writes the preliminary imagery and two
	 * sentences whose wording depends on the interaction class that focusWord chose.
	 */
	public static void prelim(String word1,String word2,String interaction,StringBuilder results,StringBuilder prelimImagery){
		StringBuilder explain1 = new StringBuilder();
		StringBuilder explain2 = new StringBuilder();
		StringBuilder link1 = new StringBuilder();
		StringBuilder link2 = new StringBuilder();
		String folder = "nouns"; 
                // Pass 0 fills explain1 and link1 from word1's file; pass 1 fills explain2 and
                // link2 from word2's.
                for (int count = 0; count < 2; count++){
                   openPrelimFile(word1,word2,explain1,explain2,link1,link2,folder,results,count);
                }  
		// focusWord passes only non-empty class names, so the imagery line is written on every
		// call from there.
		if (interaction.length() > 0){
			results.append("  Preliminary Imagery: "+"\""+prelimImagery.toString().trim()+"\"\n");
		}      
		
		if (interaction.equals("verbs")){
			results.append("Imagery of ["+word1+"] and ["+word2+"] dominate while action revolves around various aspects of: "+link1+" and "+link2+"\n");
			results.append("These aspects of "+link1+" and "+link2+" are crucial for the purposes of understanding: 1. "+explain1+" and 2. "+explain2+"\n");
		}
		else if (interaction.equals("adjectives"))
		{
			results.append("Various aspects of: "+link1+" and "+link2+" are being alluded to here through description of ["+word1+"] and ["+word2+"]\n");
			results.append("This is to highlight the significance of 1. "+explain1+" and 2. "+explain2+"\n");
		}
		else{
			// Any interaction other than "verbs" or "adjectives" takes this wording; from
			// focusWord that means "prepositions".
			results.append("Locator words have been used here to reference a point of: "+link1+" and/or "+link2+"\n");
			results.append("Imagery of ["+word1+"] and ["+word2+"] are being referenced to illustrate the importance of 1. "+explain1+" and 2. "+explain2+"\n");
		}
	}
	
	public static void openPrelimFile(String word1,String word2,StringBuilder explain1,StringBuilder explain2,StringBuilder link1,StringBuilder link2,String folder,StringBuilder results,int openReps){

		String word = null;	
		if (openReps == 0){
			word = word1;
		}
		else if (openReps == 1){
			 word = word2;
		} 
		// folder is "nouns" when called from prelim; a missing file is swallowed and leaves both
		// builders empty, so the sentences show blank gaps.
		String filename = "./src/pan/dataFiles/"+folder+"/"+word+".txt";
		int desiredLineNum = 0; 
                BufferedReader br = null;
		try{
			br = new BufferedReader (new FileReader(filename));
			String line = null; //for each line of input:
			while (( line = br.readLine()) != null){
				if (desiredLineNum == 0){//indicates line of interest program will pull from multi-line file
					if (openReps == 0){
                                                explain1.append(line);
						// With a one-line file readLine returns null, which StringBuilder.append
						// writes as the text "null".
						link1.append(br.readLine()); //gets the following line at once (link)
					}
					else if (openReps == 1){
						explain2.append(line);
						link2.append(br.readLine()); //gets the following line at once (link)
					}
				}
				desiredLineNum++;
			}  
			br.close();
		}
		catch (FileNotFoundException e){
		}
		catch (IOException e){
		} 
	}
   
    
    public static void getTriggers(StringBuilder gender, StringBuilder purpose,StringBuilder struggle,StringBuilder location){
        for (int count = 0; count < 4; count++){
            String path = null;
            StringBuilder file = new StringBuilder();
            if (count == 0){
                path = "./src/pan/dataFiles/pronouns/";
                // Appending a StringBuilder copies its current text; an empty role produces the
                // file name ".txt" in that folder.
                file.append(gender);
            } 
            else if (count == 1){
                path = "./src/pan/dataFiles/nouns/";
                file.append(purpose);
             }
            else if (count == 2){
                path = "./src/pan/dataFiles/verbs/";
                file.append(struggle);
             }
            else if (count == 3){
                path = "./src/pan/dataFiles/prepositions/";
                file.append(location);
             } 
            StringBuilder symbolicWord = new StringBuilder();
            openDataFile(path, file, symbolicWord);
            // An empty noun result switches the path to adjectives, and an empty verb result
            // switches it to adverbs.
            if (symbolicWord.length() < 1 && path.equals("./src/pan/dataFiles/nouns/")){
                path = "./src/pan/dataFiles/adjectives/";
            }
            else if (symbolicWord.length() < 1 && path.equals("./src/pan/dataFiles/adjectives/")){
                symbolicWord.append("unknown");
            }
            else if (symbolicWord.length() < 1 && path.equals("./src/pan/dataFiles/verbs/")){
                path = "./src/pan/dataFiles/adverbs/";
            }
            else if (symbolicWord.length() < 1 && path.equals("./src/pan/dataFiles/nouns/")){
                symbolicWord.append("unknown");
            }
            // A second lookup at the current path runs only when the first produced text
            // containing no '?'.
            if (symbolicWord.length() > 0 && !symbolicWord.toString().contains("?")){
                openDataFile(path, file, symbolicWord);
            }
        }
    }  
    public static void openDataFile(String path, StringBuilder file, StringBuilder symbolicWord){
       File xFile = new File(path+file+".txt"); 
        try {
            BufferedReader input =  new BufferedReader(new FileReader(xFile));
            try { 
                int lineNum = 0;
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){            
                    lineNum++;
                    if (lineNum == 2){
                        symbolicWord.append(line);
                    }
                } 
             }
             finally {
            input.close();
             }
        }
        catch (IOException ex){
        } 
    }
    
    /**
     * Reads an 18-position symbolism matrix for each role word and replaces missing or malformed
     * ones with all-zero matrices, writing placeholder files for them. It then compares the four
     * matrices position by position, adding a theme where roles agree and a conflict where they
     * differ. The deduplicated themes and the conflicts go into results, and the themes are
     * recorded for makeConnections.
     */
    public static void getMatrixData(StringBuilder gender, StringBuilder purpose,StringBuilder struggle,StringBuilder location,StringBuilder results){
        String genderMatrix = null;
        String purposeMatrix = null;
        String struggleMatrix = null;
        String locationMatrix = null;
        String genderM = null;
        String purposeM = null;
        String struggleM = null;
        String locationM = null;
        String path = "./src/pan/dataFiles/symbolism/";
        String word = null; 
        for (int count = 0; count < 4; count++){
            if (count == 0){
                word = gender.toString();
            } 
            else if (count == 1){
                word = purpose.toString();
             }
            else if (count == 2){
                word = struggle.toString();
             }
            else if (count == 3){
                word = location.toString();
             }  
            // An empty role word looks up the file named ".txt".
            File file = new File(path+word+".txt");
            int lineNum = 0;
            try {
                BufferedReader input =  new BufferedReader(new FileReader(file));
                try { 
                    String line = null; //for each line of input:
                    while (( line = input.readLine()) != null){            
                        lineNum++;
                        if (lineNum == 2){
                            if (count == 0){ 
                              genderMatrix = line;
                            }
                            else if (count == 1){
                              purposeMatrix = line;
                            }
                            else if (count == 2){
                              struggleMatrix = line;
                            }
                            else if (count == 3){
                              locationMatrix = line;
                            }
                        }
                    } 
                 }
                 finally {
                input.close();
                 }
            }
            catch (IOException ex){
            };                    
        }  
        for (int count = 0; count < 4; count++){
            String xTrigger = null;
            if (count == 0){
               xTrigger = genderMatrix;
            }
            else if (count == 1){
               xTrigger = purposeMatrix;
            }
            else if (count == 2){
               xTrigger = struggleMatrix;
            }
            else if (count == 3){
               xTrigger = locationMatrix;
            }
            
            StringBuilder tempMatrix = new StringBuilder();
            // A role whose file was missing or had fewer than two lines keeps a null matrix line
            // and yields an empty string here.
            if (xTrigger != null){
                // Removing the dashes turns "1-0-2-..." into an 18-character digit string whose
                // index is the trait position.
                StringTokenizer tokenizer = new StringTokenizer(xTrigger,"-");
                while (tokenizer.hasMoreTokens()){
                   tempMatrix.append(tokenizer.nextToken()); 
                }
            }
             
            if (count == 0){
               genderM = tempMatrix.toString();
            }
            else if (count == 1){
               purposeM = tempMatrix.toString();
            }
            else if (count == 2){
               struggleM = tempMatrix.toString();
            }
            else if (count == 3){
               locationM = tempMatrix.toString();
            }
        }  
        
        //TRIGGER ASSESSMENT
        int totalTriggers = 0;
        // Only a matrix of exactly 18 characters is kept; any other length, including the empty
        // string from a missing file, is replaced by zeros, and createSymbolism writes a
        // placeholder for the word so the next run reads a valid all-zero matrix. A '0' at a
        // position means the trait is unset, and every comparison below skips it.
        if (genderM.length() == 18){
          totalTriggers++;
        }
        else{
           genderM = "000000000000000000"; 
           createSymbolism(gender.toString());
        } 
            
         if (purposeM.length() == 18){
           totalTriggers++;
        }
        else{
           purposeM = "000000000000000000"; 
           createSymbolism(purpose.toString());
        } 
        
        if (struggleM.length() == 18){
          totalTriggers++;
        }
        else{
           struggleM = "000000000000000000"; 
           createSymbolism(struggle.toString());
        } 
        
        if (locationM.length() == 18){
          totalTriggers++;
        }
        else{
           locationM = "000000000000000000";
           createSymbolism(location.toString());
        }  
        
        //THEMES 
        ArrayList<String> themes = new ArrayList();
        // themes collects agreement labels and conflictingThemes disagreement labels; posData
        // gathers the matched positions and is passed along to assembleMatrixData.
        ArrayList<String> conflictingThemes = new ArrayList();
        ArrayList posData = new ArrayList();
        // value carries the matrix character itself, so '1' arrives as char code 49;
        // assembleMatrixData converts it back to its digit.
        int value = 0;
        // themeType stays 0 through the agreement passes; it is set to 1 only for the
        // contradiction pass further down.
        int themeType = 0;
        //FIND COMMONALITIES
        for (int count = 0; count < (genderM.length()); count++){
            // First pass: a non-zero value shared by all four roles at a position.
            if (genderM.charAt(count) == purposeM.charAt(count) && genderM.charAt(count) == struggleM.charAt(count) && genderM.charAt(count) == locationM.charAt(count) && genderM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count); 
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            } 
        }  
        for (int count = 0; count < (genderM.length()); count++){
            // Second pass covers the four triples of roles; a position where all four agree also
            // matches each triple, so its theme is added again.
            if (genderM.charAt(count) == purposeM.charAt(count) && genderM.charAt(count) == struggleM.charAt(count) && genderM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            }   
            if (genderM.charAt(count) == purposeM.charAt(count) && genderM.charAt(count) == locationM.charAt(count) && genderM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            }   
            if (purposeM.charAt(count) == struggleM.charAt(count) && purposeM.charAt(count) == locationM.charAt(count) && purposeM.charAt(count) != '0'){
                posData.add(count);  
                value = purposeM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            }    
            if (struggleM.charAt(count) == locationM.charAt(count) && struggleM.charAt(count) == genderM.charAt(count) && struggleM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count); 
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            } 
        } 
        // Third pass covers the six pairs, so a position where all four roles agree is added 1 + 4
        // + 6 = 11 times in total; the duplicate removal below collapses these.
        for (int count = 0; count < (genderM.length()); count++){ 
             if (genderM.charAt(count) == purposeM.charAt(count) && genderM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            }   
            if (genderM.charAt(count) == struggleM.charAt(count) && genderM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            }   
            if (genderM.charAt(count) == locationM.charAt(count) && genderM.charAt(count) != '0'){
                posData.add(count);  
                value = genderM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            } 
            if (purposeM.charAt(count) == struggleM.charAt(count) && purposeM.charAt(count) != '0'){
                posData.add(count);  
                value = purposeM.charAt(count); 
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
            }    
            if (purposeM.charAt(count) == locationM.charAt(count) && purposeM.charAt(count) != '0'){
                posData.add(count);  
                value = purposeM.charAt(count);
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);
            }    
            if (struggleM.charAt(count) == locationM.charAt(count) && struggleM.charAt(count) != '0'){
                posData.add(count);  
                value = struggleM.charAt(count); 
                assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);
            } 
        }
        //REMOVE DUPES
        for (int count = 0; count < themes.size()-1; count++){ 
            // Removes later copies of each theme and keeps its first occurrence; remove shifts
            // later entries left, so the inner scan restarts after each removal.
            for (int i = 0; i < themes.size(); i++){ 
                if (i != count){
                    if (themes.get(count).equals(themes.get(i))){
                        themes.remove(i);
                        i = 0;
                    }
                }
            }
        } 
        // The list prints in ArrayList form, e.g. " Detected Elements of: [Love, Death]".
        if (themes.size() > 0){
           results.append(" Detected Elements of: "+themes+"\n");
        }
        else{
           results.append("    No themes detected\n"); 
        }
 
        // Appends this clause's list as one line of themeData.txt; makeConnections reads these
        // lines back in clause order, so this must run once per clause.
        recordThemeData(themes);
        if (conflictingThemes.size() > 0){ 
           results.append("Detected conflicting theme elements between: "+conflictingThemes);
        }
            //FIND CONTRADICTIONS 
            themeType = 1;
            // Contradiction pass with themeType 1. At each position, the first pair of roles whose
            // values are both non-zero and differ adds one conflict label, so a position adds at
            // most one. Pairs are tried in the fixed order gender-purpose, gender-struggle,
            // gender-location, purpose-struggle, purpose-location, struggle-location. For example,
            // gender '1' and purpose '2' at index 4 add "masculinity and femininity".
            for (int count = 0; count < (genderM.length()); count++){
                if (genderM.charAt(count) != purposeM.charAt(count) && genderM.charAt(count) != '0' && purposeM.charAt(count) != '0'){ 
                    value = genderM.charAt(count);
                    assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
                }
                else if (genderM.charAt(count) != struggleM.charAt(count) && genderM.charAt(count) != '0' && struggleM.charAt(count) != '0'){ 
                    value = genderM.charAt(count);
                    assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
                }
                else if (genderM.charAt(count) != locationM.charAt(count) && genderM.charAt(count) != '0' && locationM.charAt(count) != '0'){ 
                    value = genderM.charAt(count);
                    assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
                } 
                else if (purposeM.charAt(count) != struggleM.charAt(count) && purposeM.charAt(count) != '0' && struggleM.charAt(count) != '0'){ 
                    value = purposeM.charAt(count);
                    assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
                }
                else if (purposeM.charAt(count) != locationM.charAt(count) && purposeM.charAt(count) != '0' && locationM.charAt(count) != '0'){ 
                    value = purposeM.charAt(count);
                    assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
                }
                else if (struggleM.charAt(count) != locationM.charAt(count) && struggleM.charAt(count) != '0' && locationM.charAt(count) != '0'){ 
                    value = struggleM.charAt(count);
                    assembleMatrixData(count,value,posData,themes,themeType,conflictingThemes);  
                }
            }
            // Conflicting labels are printed without removing duplicates; an empty list prints as
            // "[]".
            results.append("   Conflicting Themes: "+conflictingThemes+"\n");
    }
    /**
     * Maps a matrix position and digit to a label, with pos the 0-based matrix index. For
     * themeType 0 the digit picks the label: in cases 3 to 18, 1 picks the first branch and any
     * other digit the second. For themeType 1 a fixed conflict label per case is added whatever
     * the digit.
     */
    public static void assembleMatrixData(int pos, int value, ArrayList posData, ArrayList<String> themes, int themeType,ArrayList<String> conflictingThemes){
        // value arrives as the matrix character ('1' or '2'); the cases compare its digit.
        value = Character.getNumericValue(value);
        // Matrix index 0 becomes case 1, so case n describes matrix index n-1.
        pos += 1;
       //PHYS-CAP
        switch (pos) {
            case 1:
                // Case 1 has three labels: 0 gives Physicality, 1 Intellectuality and anything
                // else Spirituality. '0' positions never arrive from getMatrixData, so all four
                // roles holding '1' at index 0 add "Intellectuality".
                if (themeType == 0){
                    //is a common theme
                    if (value == 0){ 
                        themes.add("Physicality");
                    }
                    else if (value == 1){
                        themes.add("Intellectuality");
                    }
                    else{
                        themes.add("Spirituality");
                    }
                }
                else{
                    //is a conflicting theme
                    conflictingThemes.add("the physical and spiritual");
                }
                break;
        //PAST-C
            case 2:
                // Case 2 uses the same three-way split for tense: 1 gives Present Tense and other
                // non-zero digits Future Tense.
                if (themeType == 0){
                    //is a common theme
                    if (value == 0){ 
                        themes.add("Past Tense");
                        }
                        else if (value == 1){
                        themes.add("Present Tense");
                        }
                        else{
                        themes.add("Future Tense");
                        }
                    }
                    else{
                    //is a conflicting theme
                    conflictingThemes.add("the past, present and future");
                }
                break;
        //POSITIVITY 
            case 3:
                // From this case on there are only two labels: digit 1 selects the first branch
                // and any other digit the second.
                if (themeType == 0){
                    //is a common theme
                    if (value == 1){
                       themes.add("Negativism");
                    }
                    else{
                       themes.add("Positivism");
                    } 
                }
                else{
                    //is a conflicting theme
                    conflictingThemes.add("positivity and negativity");
                }
                break;
        //AGE
            case 4:
                if (themeType == 0){
                    //is a common theme
                    if (value == 1){
                       themes.add("Aged");
                    }
                    else{
                       themes.add("Youth");
                    }   
                }
                else{
                    //is a conflicting theme
                    conflictingThemes.add("aged and youthful");
                }
                break;
        //GENDER-SEXUALITY
            case 5:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                  themes.add("Masculinity");
                }
                else{
                    themes.add("Femininity");
                 }
            }
            else{
                //is a conflicting theme
                conflictingThemes.add("masculinity and femininity");
            }
            break;
        //DECEIT 
            case 6:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                      themes.add("Deceit");
                }
                else{
                     themes.add("Honesty");
                 }
            }
            else{
                //is a conflicting theme
                conflictingThemes.add("deciet and honesty");
            }
            break;
        //NATURAL 
            case 7:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Unnatural");
                }
                else{
                    themes.add("The Natural");
                 }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("natural and unnatrual");
            }
            break;
        //LIFE/DEATH
            case 8:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Death");
                }
                else{
                    themes.add("Life");
                 }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("life and death");
            }
            break;
        //LOVE/HATE
            case 9:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                      themes.add("Hate");
                }
                else{
                      themes.add("Love");
                 }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("love and hate");
            }
            break;
        //DISORDER 
            case 10:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Chaos");
                }
                else{ 
                      themes.add("Peace");
                 }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("peace and turmoil");
            }
            break;
        //CONCEALED 
            case 11:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Concealment");
                }
                 else{
                    themes.add("Revelation");
                 }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("concealment and revelation");
            }
            break;
        //SPOTLIGHT 
            case 12:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Experience");
                }
                else{
                     themes.add("Innocence");
                 }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("experience and innocence");
            }
            break;
        //DESPERATION
            case 13:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Repulsion");
                }
                else{
                themes.add("Desire");
                 }
            }   
            else{
                //is a conflicting theme
                 conflictingThemes.add("desire and repulsion");
            }
            break;
        //HEALTH
            case 14:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Sickness");
                }
                else{
                    themes.add("Health");
                }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("sickness and health");
            }
            break;
        //ISOLATION
            case 15:
                if (themeType == 0){
                //is a common theme
                if (value == 1) {                             
                     themes.add("Isolation");
                }
                else{
                     themes.add("Exposure");
                }
            }
            else{
                //is a conflicting theme
                 conflictingThemes.add("isolation and exposure");
            }
            break;
        //PASSION
            case 16:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                     themes.add("Loathing");
                }
                 else{
                     themes.add("Appreciation");
                }
               }
            else{
                //is a conflicting theme
                 conflictingThemes.add("loathing and appreciation");
            }
            break;
        //MEMORY
            case 17:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                     themes.add("Corruption");
                }
                 else{
                     themes.add("Purity");
                }
               }   
            else{
                //is a conflicting theme
                 conflictingThemes.add("corruption and purity");
            }
            break;
        //IGNORANCE
            case 18:
                if (themeType == 0){
                //is a common theme
                if (value == 1) { 
                    themes.add("Ignorance");
                }
                 else{
                     themes.add("Awareness");
                }
               }  
            else{
                //is a conflicting theme
                 conflictingThemes.add("ignorance and awareness");
            }
            break;
        //ADD UNKNOWN IF NO OTHER POSITION MATCHES
            default:
                 // A position outside 1 to 18 adds "Unknown"; getMatrixData forces every matrix to
                 // 18 characters, so the positions it passes stay in range.
                 themes.add("Unknown");
            break;
        }
       
    } 
     public static void wordAssociation(String clause, String post,StringBuilder revisedClause){  
        ArrayList<String> clauseSTR = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(clause);  
         while (tokenizer.hasMoreTokens()){
            String tk = tokenizer.nextToken();
            clauseSTR.add(tk);
        } 
        /*1 = ADJ
        2 = ADV
        3 = NOUN
        4 = VERB
        6 = PREP
        7 = PRON
        8 = CONJ*/ 
        for (int count = 0; count < post.length(); count++){
            // The loop runs over the code characters, so the clause must have at least as many
            // words as post has characters or get throws IndexOutOfBoundsException.
            String word = clauseSTR.get(count);
            String folder;
            if (post.charAt(count) == '1'){
                folder = "adjectives"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else if (post.charAt(count) == '2'){
                folder = "adverbs"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else if (post.charAt(count) == '3'){
                folder = "nouns"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else if (post.charAt(count) == '4'){
                folder = "verbs"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else if (post.charAt(count) == '6'){
                folder = "prepositions"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else if (post.charAt(count) == '7'){
                folder = "pronouns"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else if (post.charAt(count) == '8'){
                folder = "conjunctions"; 
                examineBaseWord(folder,word,revisedClause);
            }
            else{
                // Codes outside the listed ones, such as 5 or 0, fall back to the unassigned
                // folder.
                folder = "unassigned"; 
                examineBaseWord(folder,word,revisedClause);
            }
        }  
    }
    public static void examineBaseWord(String folder, String word, StringBuilder revisedClause){
        int lineNum = 1;
        int desiredLine = 4;//hard-code
        File file = new File("./src/pan/dataFiles/"+folder+"/"+word+".txt");
        try {
            BufferedReader input =  new BufferedReader(new FileReader(file));
            try {
                String line = null; //for each line of input:
                while (( line = input.readLine()) != null){
                    if (lineNum == desiredLine){
                        revisedClause.append(line+" ");
                    }
                    lineNum++;
                } 
             }
             finally {
            input.close();
             }
        }
        catch (IOException ex){
        } 
    } 
    /**
     * Fills each role builder with the first word carrying its code. Gender takes pronoun '7',
     * purpose noun '3' or else adjective '1', struggle verb '4' or else adverb '2', and location
     * preposition '6'. Clause "she walks through rain" with codes "7463" gives she, rain, walks
     * and through.
     */
    public static void analyzeClause(String[] clauseProper,String[] postProper,StringBuilder gender,StringBuilder purpose,StringBuilder struggle,StringBuilder location,int currentClause){
        ArrayList<String> clause = new ArrayList();
        StringTokenizer clauseBreakDown = new StringTokenizer(clauseProper[currentClause]);
         while (clauseBreakDown.hasMoreTokens()){
            clause.add(clauseBreakDown.nextToken());
        }
        // Each do-while runs at least once, so postProper[currentClause] must be non-empty or
        // charAt(0) throws.
        int count = 0;
        do{
            if (postProper[currentClause].charAt(count) == '7'){ 
                gender.append(clause.get(count));
                // Jumping count to the length ends the loop after the first match, so only the
                // first word of each kind is kept.
                count = postProper[currentClause].length();
            }
            count++;
        }while(count < postProper[currentClause].length());
        count = 0;
        do{
            if (postProper[currentClause].charAt(count) == '3'){ 
                purpose.append(clause.get(count));
                count = postProper[currentClause].length();
            }
            count++;
        }while(count < postProper[currentClause].length());
        // The adjective fallback runs only if no noun was found.
        if (purpose.length() < 1){ 
            count = 0;
            do{
                if (postProper[currentClause].charAt(count) == '1'){ 
                    purpose.append(clause.get(count));
                    count = postProper[currentClause].length();
                }
                count++;
            }while(count < postProper[currentClause].length());
        }
        count = 0;
        do{
            if (postProper[currentClause].charAt(count) == '4'){ 
                struggle.append(clause.get(count));
                count = postProper[currentClause].length();
            }
            count++;
        }while(count < postProper[currentClause].length());
        // Likewise, an adverb is used only when the clause has no verb.
        if (struggle.length() < 1){ 
            count = 0;
            do{
                if (postProper[currentClause].charAt(count) == '2'){ 
                    struggle.append(clause.get(count));
                    count = postProper[currentClause].length();
                }
                count++;
            }while(count < postProper[currentClause].length());
        }
        count = 0;
        do{
            if (postProper[currentClause].charAt(count) == '6'){ 
                location.append(clause.get(count));
                count = postProper[currentClause].length();
            }
            count++;
        }while(count < postProper[currentClause].length());
    }
    
    /**
     * Classifies one clause and appends the label as one line of sentanceType.txt, keeping line
     * count+1 aligned with the clause.
     */
    public static void sentanceType(String[] clauseProper, String[] postProper, int count){  
        String clause = clauseProper[count];
        String post = postProper[count];
        String sentanceType = null;
        // The body runs once: every branch assigns a value other than "NULL", so the loop
        // condition is false after the first pass.
        do{ 
                // The question, conditional and code-pattern tests are tried in that order, and
                // the first hit wins. They are case-sensitive prefix and substring tests on the
                // raw clause text, so "island" counts as starting with "is" and "life, then"
                // contains "if".
                if (clause.startsWith("should") || clause.startsWith("could") || clause.startsWith("would") || clause.contains("is it") || clause.startsWith("why") || clause.startsWith("who") || clause.contains("what") || clause.contains("where") || clause.startsWith("when") || clause.startsWith("is") || clause.startsWith("how")){//QUESTION
                   sentanceType = "Question";
                }
                else if ((clause.contains("if") && clause.contains(",")) || (clause.contains("if") && clause.contains("then"))){//CONDITION
                   sentanceType = "Conditional";
                }
                else if (post.contains("42") && !post.contains("1342") || post.contains("413") || post.contains("345") || post.contains("46") || post.contains("47") || post.contains("467") || post.contains("4613") || post.contains("4767") || post.contains("4132") || post.contains("2761")){//IMPERATIVE or DECLARATIVE
                   // In the pattern test && binds tighter than ||, so "1342" excludes only the
                   // "42" pattern and any other listed pattern still matches. A matching clause is
                   // Imperative unless its first code is 6, 7, 2 or 3: codes "4213" give
                   // Imperative and "342" gives Declarative.
                   if (!post.startsWith("6") && !post.startsWith("7") && !post.startsWith("2") && !post.startsWith("3")){
                       sentanceType = "Imperative";
                   } 
                   else{ sentanceType = "Declarative";
                   }
                } 
                else sentanceType = "Unidentified";
            }while(sentanceType.equals("NULL")); 
        // Clauses that match no test are recorded as Declarative, so the file holds only Question,
        // Conditional, Imperative or Declarative.
        if (sentanceType.equals("Unidentified")){sentanceType = "Declarative";}
            try{
                FileWriter fstream = new FileWriter("./src/pan/runtimeData/sentanceType.txt",true); 
                BufferedWriter out = new BufferedWriter(fstream);  
                out.write(sentanceType+"\n"); 
                out.close();
                }
                catch (Exception e){
                // Write failures are printed rather than thrown, so a failed write leaves this
                // clause without a line and shifts all later lines.
                System.err.println("Error: " + e.getMessage());
            } 
    }
    
    /**
     * Grades a clause by the share of its words containing at least one of the listed letters and
     * appends High, Moderate or Low as one line of plosiveData.txt.
     */
    public static void plosiveLevel(String[] clauseProper, String[] postProper, int count){    
        String plosives[] = {"b","c","k","p","q","t","x","d","g"};
        double QTYplosives = 0;
        double wordCount = 0;
        String plosiveGrade; 
        StringTokenizer alliterationToken = new StringTokenizer(clauseProper[count]);
        while (alliterationToken.hasMoreTokens()){
             wordCount++;
             String tmpSTR = alliterationToken.nextToken();
             // Letters match anywhere in the word and case-sensitively, and a word counts once
             // however many of them it contains.
             if (tmpSTR.contains(plosives[0]) || tmpSTR.contains(plosives[1]) || tmpSTR.contains(plosives[2]) || tmpSTR.contains(plosives[3]) || tmpSTR.contains(plosives[4]) || tmpSTR.contains(plosives[5]) || tmpSTR.contains(plosives[6]) || tmpSTR.contains(plosives[7]) || tmpSTR.contains(plosives[8])){
                 QTYplosives++;
             }
       }   
        double ratioPercentile = 0;
        // Example: 4 words of which 3 qualify give 0.75, which is above .7 but not above .9, so
        // Moderate. An empty clause gives 0/0, which is NaN; every comparison with NaN is false,
        // so it grades Low.
        ratioPercentile = QTYplosives /wordCount; 
        if (ratioPercentile > .9) {
            plosiveGrade = "High";
        }else if (ratioPercentile > .7) {
            plosiveGrade = "Moderate";
        }else plosiveGrade = "Low";
            
       try{
        // Append mode keeps one line per clause in call order.
        FileWriter fstream = new FileWriter("./src/pan/runtimeData/plosiveData.txt",true); 
        BufferedWriter out = new BufferedWriter(fstream);  
        out.write(plosiveGrade+"\n"); 
        out.close();
        }
        catch (Exception e){
        System.err.println("Error: " + e.getMessage());
        }
    }
    
  public static void createSymbolism(String word){
        if (word.length() > 0){
           try{
            FileWriter fstream = new FileWriter("./src/pan/dataFiles/symbolism/"+word+".txt"); 
            BufferedWriter out = new BufferedWriter(fstream);  
               out.write("what does "+word+".txt represent?\n"); 
               //the matrix goes on line 2, where getMatrixData reads it
               out.write("0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
            out.close();
            }
            catch (Exception e){
            System.err.println("Error: " + e.getMessage());
          }
       }
    } 
  
    /**
     * Looks up xTriggerWord in one association file and appends the line after each matching
     * keyword line to xPhrase. The files are read as pairs: a comma-separated keyword line
     * followed by its phrase line.
     */
    public void getXdata(String xTriggerWord,int xTriggerSearch,StringBuilder xPhrase){ 
        // Codes 1 and 2 start from an empty phrase; code 3 keeps earlier text so a caller can
        // collect several lookups into one phrase.
        if (xTriggerSearch != 3){
           xPhrase.delete(0, xPhrase.length()); 
        }
        int currentLineNum = 0;
        int desiredLineNum = 0;
        String currentLine;
        String currentTOKEN; 
        String filepath = null;
        // desiredLineNum caps how many lines are read (23, 20 or 22), so the file must have at
        // least that many lines; a null line reaching the StringTokenizer constructor throws
        // NullPointerException.
        if (xTriggerSearch == 1){
            filepath = "./src/pan/runtimeData/dat/pronounAssociations.txt";
            desiredLineNum = 23;
        }
        else if (xTriggerSearch == 2){
            filepath = "./src/pan/runtimeData/dat/prepAssociations.txt";
            desiredLineNum = 20;
        }
        else if (xTriggerSearch == 3){
            filepath = "./src/pan/runtimeData/dat/classification.txt";
            desiredLineNum = 22;
        }else{
            // Any other search code shows a dialog and ends the program.
            JOptionPane.showMessageDialog(null, "Unexpected Error in X_Trigger Process (getXdata() method)");
            System.exit(0);
        } 
        int found = 0;
        try   
        {
            BufferedReader in = new BufferedReader(new FileReader(filepath));  

            while (currentLineNum != desiredLineNum)
            {
                currentLine = in.readLine();
                currentLineNum++;

                StringTokenizer st = new StringTokenizer(currentLine, ",");
                while (st.hasMoreTokens())
                {
                    currentTOKEN = st.nextToken();

                       // Keywords match case-insensitively but must equal a whole comma-separated
                       // token, spaces included.
                       if (currentTOKEN.equalsIgnoreCase(xTriggerWord)){ 
                           // The phrase line is consumed here, so the counter advances too, and
                           // the phrase is never scanned as a keyword line.
                           currentLineNum++;
                           currentLine = in.readLine();
                           xPhrase.append(currentLine+" ");
                            found = 1;
                       }
                }
            }
            in.close();  

        }
        catch (IOException e)
        {
            System.out.println("There was a problem:" + e);
        }  
        // A word found on no keyword line but ending in "ed" gets a generic past-tense phrase.
        if (found == 0 && xTriggerWord.endsWith("ed")){
        xPhrase.append("illustrates a past progression from: ");
        }  
    }  
     /**
      * Appends one bracketed theme list per call to themeData.txt, e.g. "[Love, Death]", or "[]"
      * when none were found; makeConnections reads these lines back in clause order.
      */
     public static void recordThemeData(ArrayList<String> themes){
            try
        {
             // ------------ RECORD THEME DATA -----------------
            BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/themeData.txt",true));
               out.write(themes.toString()+"\n"); 
             out.close();
         }
             catch (IOException e)
         {
        }
    }
   
}
