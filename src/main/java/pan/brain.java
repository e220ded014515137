package pan;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Reads the runtime text and rates each word by the zeroes on the second line of its symbolism
 * file. It then groups the words into fragments and appends the report to xtnd.
 */
public class brain {
    public brain(StringBuilder xtnd) {
       //create text ArrayList to pass unitize created strings into
       ArrayList wordList = new ArrayList<String>();
       //create zero list array to pass items into
       ArrayList<Integer> zeroList = new ArrayList<Integer>();
       //Keep track of markers
       ArrayList<Integer> marker = new ArrayList<Integer>();
       int clauseAmt = 0;
       
       //read and create compatible word string from post
       File file = new File("./src/pan/runtimeData/text.txt");
        try{
            BufferedReader input = new BufferedReader(new FileReader(file));
            try{
                String line = null;
                //sequential search during read line parse
                while((line = input.readLine()) != null) {
                    clauseAmt++;
                    //for each line cycle through the words
                    //send the word string to sequential search to
                    //find corresponding file in lookup data
                    // -and deliver word to new arraylist
                    StringTokenizer strTK = new StringTokenizer(line, "-.,/?:;()[]{} ");
                        while(strTK.hasMoreTokens()) {
                        String token = strTK.nextToken();
                    // Tokens are not lowercased here, so they must match data file names exactly.
                    wordList.add(token);
                        }
                }
            }finally{
                input.close();
            }
        } catch (IOException e) {}
        
        //first parse through wordlist to produce proper amounts of emotion
        //rating values
        for(int count=0; count < wordList.size(); count++) {        
        //Search through the word list for equivilents in field data
        File file2 = new File("./src/pan/dataFiles/symbolism/" + wordList.get(count) + ".txt");
                    try{
                // A word with no symbolism file throws FileNotFoundException, which is caught.
                BufferedReader input = new BufferedReader(new FileReader(file2));
                        try{
                    String line = null;
                    int lineNum = 1;
                        while((line = input.readLine()) != null) {
                            // Only the second line is scored; all other lines are skipped.
                            if(lineNum == 2 && file2.exists())  {
                            parseZeroes(line, zeroList);
                        } else if(lineNum == 2) {
                                zeroList.add(0);
                            }
                        lineNum++;
                        }
                        }finally{
                            input.close();
                        }
                    } catch(IOException e) {}

            // A word with no symbolism file, or with no second line in it, counts 0, so that
            // zeroList and marker keep one entry per word of wordList.
            if(zeroList.size() == count) {
                zeroList.add(0);
            }
        }
        
        findMarkers(zeroList, marker);
        edr(wordList, zeroList, marker, xtnd);
    }
    
    /**
     * Appends only the first line of post.txt. Later lines are read and ignored, and a missing
     * file appends nothing.
     */
    public static void searchClause(StringBuilder postText) {
        //read and create compatible word string from post
       int lineNumber = 0;

       File file = new File("./src/pan/runtimeData/post.txt");
        try{
            BufferedReader input = new BufferedReader(new FileReader(file));
            try{
                String line = null;
                //sequential search during read line parse
                while((line = input.readLine()) != null) {
                    if(lineNumber == 0) {
                    postText.append(line);
                    }
                lineNumber++;
                }
            }finally{
                input.close();
            }
        } catch (IOException e) {}
    }
    
    /**
     * Keeps a running sum of zero counts and adds one marker per entry: 1 when the sum reaches 30,
     * after which the sum restarts from 0. Counts 12, 10, 9 give sums 12, 22, 31 and markers 0, 0,
     * 1.
     */
    public static void findMarkers(ArrayList<Integer> zeroList, ArrayList<Integer> marker) {
       //declare int total
        int total = 0;
        //Go throught the entire list
        for(int count = 0; count < zeroList.size(); count++) {
            //add the current value to the total
            total += zeroList.get(count);
            //if the current total is 30 degrees of magnitude from void
            //declare marker
            if(total >= 30) {
                marker.add(1);
                total = 0;
            } else 
                marker.add(0);
                
        } 
    }
    
    /**
     * Counts '0' characters, so the line "10200" adds 3.
     */
    public static void parseZeroes(String line, ArrayList<Integer> zeroList) {
        int totalValue = 0;
        //for line length loop
        for(int count = 0; count < line.length(); count++) {
        //count zeroes parsed and increase final value
        if(line.charAt(count) == '0') {
            totalValue += 1;
            }
        }
        //assign inttotal to zero list integers
        zeroList.add(totalValue);
}
        
    /**
     * Splits the words into fragments at the markers, rates each fragment and appends its rating
     * band.
     */
    public static void edr(ArrayList wordList, ArrayList<Integer> zeroList, 
            ArrayList<Integer> marker, StringBuilder xtnd) {
       
        int fragAmt = 0;
        //find amount of fragments needed
        for(int count=0; count < marker.size(); count++) {
            if(marker.get(count) == 1) {
                fragAmt++;
            }
        }
        // One slot per marker of 1. A fragment holds the words before its marker word, and that
        // word opens the next fragment. Words after the last marker stay in sbString and are not
        // reported.
        String[] fragText = new String[fragAmt];
        int[] edrValues = new int[fragAmt];
        
        //create a section counting int 
        int section = 0;
        //create integer for lowest rating location and bottom edr bound
        int low = 99999;
        //create integer for highest rating location and top edr bound
        int high = 0;
        //declare value to hold edr rating
        double average = 0.0;
        //we have an amount of words so we'll set the 
        //length to the amount of words in the doc
        StringBuilder sbString = new StringBuilder();
        //for each zerolist item
        for(int count=0; count < zeroList.size(); count++) {
            //define current zerolist location
            int zeroCount = zeroList.get(count);
            //if the current location is lower than low...
            if(zeroCount < low) {
                //low bound equals current 0 list item
                low = zeroCount;
            }
            //if the current location is higher than high...
            if(zeroCount > high) {
                // low and high are the minimum and maximum over all entries so far; they are never
                // reset per fragment.
                high = zeroCount;
            }
            //declare a string to hold current word string
            String word = wordList.get(count).toString();
            
            //implement marker to decide when to append
            //to another key
            if(marker.get(count) == 0) {
                //add current word string to word
                sbString.append(word).append(" ").trimToSize();
            } else {
                //add the entire developed string phrase to the current key field
                    //add the current built string to current key in text arraylist
                fragText[section] = sbString.toString();
                //clear the current text stringbuilder
                sbString = new StringBuilder();
                //store current word into the next keyspot
                sbString.append(word).append(" ").trimToSize();
                //%check 1, 0 bound for best possible division
                if(low == 0) {
                    // Prevents division by zero below. The 1 stays in low for later comparisons.
                    low = 1;
                    }
                // high / low is integer division done before the multiply. With high 9, low 2 and
                // 10 words: 9 / 2 = 4, times 11 = 44.
                average = (high / low) * (wordList.size() + 1);
                //now we must force the int downwards for
                //division, but only up to the nearest integer
                int edrValue = (int) average;
                //divide times amount of fragments back in, if we
                //only do this once - the resulting magnitude is small
                //and could allow values subtracting to reach 0
                //this may indeed help to holistically rate the errors
                //in writing which requires repetetive context
                edrValue = edrValue * (edrValues.length + 1) - (high - low);
                // edrValues.length is the total fragment count, not section. Continuing the
                // example with 2 fragments: 44 * 3 - (9 - 2) = 125.
                edrValues[section] = edrValue;
                section++;
                }
            } 
        //Print out the values to the screen in an excerpt
        xtnd.append("Breaking clauses down to 'Emotional Fragments'..\n     ===========================\n");
        xtnd.append("Fragment #) - Text - <Emotional State>\n\n");
                
        for(int i = 0; i < fragAmt; i++) {
            xtnd.append(i+1).append(") ").append(fragText[i]).append(" - ");
            // Bands close at 500, 1000, 1500, 2000, 3000, 4000 and 5000, so 125 falls in the
            // first.
            if(edrValues[i] < 501) {
                xtnd.append("<Emotional Void>\n");
            } else if(edrValues[i] < 1001) {
                xtnd.append("<Emotional Vaccuum>\n");
            } else if(edrValues[i] < 1501) {
                xtnd.append("<Emotional Shortage>\n");
            } else if(edrValues[i] < 2001) {
                xtnd.append("<Emotional Awakening>\n");
            } else if(edrValues[i] < 3001) {
                xtnd.append("<Emotionally Stability>\n");
            } else if(edrValues[i] < 4001) {
                xtnd.append("<Emotional Turbulance>\n");
            } else if(edrValues[i] < 5001) {
                xtnd.append("<Emotional Elevation>\n");
            } else {
                xtnd.append("<Extreme Turmoil>\n");
            }
        }
        xtnd.append("\n");
        // With no fragment there is no turmoil to locate.
        if(fragAmt > 0) {
            turmoilLocate(fragText, edrValues, xtnd);
        }
}
       
    /**
     * Finds the largest change, in either direction, between neighbouring ratings. tSpot is the
     * index of the later one, and ties keep the earlier one because the test is strict. Needs at
     * least one fragment, since edrValues[0] is read unconditionally.
     */
    public static void turmoilLocate(String[] fragText, int[] edrValues, StringBuilder xtnd) {
    //search through the list of integers
        //and find where lies the greatest difference of values
        //previous value checker = 
            int previousEdr = edrValues[0];
        //highest difference magnitude value
            int hiDiff = 0;
        //location of turmoil declaration integer
            int tSpot = 0;
        //Scrubbing through the whole integer list
        for(int count = 1; count < edrValues.length; count++) {
            //Hold current edr value spot
            int currentEdr = edrValues[count];
            //Change previous marker to represent
            //the drop from lower space to upper space
            // - then descend back down
            int priorEdr = previousEdr;
            
            // From here on, previousEdr holds the current value and priorEdr the one before it.
            previousEdr = currentEdr;
            
            //IF the current location value is
            //higher than the prior value...
            if(previousEdr > priorEdr) {
                //If the difference is greater than before...
                if(previousEdr - priorEdr > hiDiff) {
                    //field marker for highest difference
                    hiDiff = previousEdr - priorEdr;
                    //field marker for location of difference
                    tSpot = count;
                }
            } else if(priorEdr > previousEdr) {
 // Together with the branch above, this compares the absolute difference; equal neighbours change
 // nothing.
 if((priorEdr - previousEdr) > hiDiff) {
                hiDiff = priorEdr - previousEdr;
                tSpot = count;
                }       
            }
        } 
        //with all field items set, compare the turmoil locations
        //and deliver relative text to associational apparatus
        String[] text = new String[2];
        //if the integer is not 0...
        if(tSpot != 0) {
            //go backwards for text value - or print
            text[0] = fragText[tSpot-1];
        }
        //in both cases we need the text at the tSpot
        text[1] = fragText[tSpot];
        
        // tSpot stays 0 with one fragment or when all ratings are equal. Ratings 100, 900, 600
        // give changes of 800 at index 1 and 300 at index 2, so tSpot is 1 and fragments 1 and 2
        // are reported.
        if(tSpot == 0) {
            //Print out that there is a turmoil in first
            //fragment and exit
            xtnd.append("Greatest turmoil occurs within first fragment\n");
        } else {
            //we must print that the difference is between
            //tSpot and tSpot + 1
            xtnd.append("Location of greatest turmoil occurs between fragments ").append(tSpot).append(" and ").append(
                    tSpot +1).append("\n");
            // text[0] is always filled when this branch runs, so both entries are set.
            associational(text, xtnd);
        }
}
        
    /**
     * Picks one key word from each of the two fragments and appends the first line of that word's
     * data file.
     */
    public static void associational(String[] text, StringBuilder xtnd) {
    //parse through the differentiating between each word
        //Find the location
        //search it out with sequential
        //store in new array
        String[] turmoilWord = new String[2];
        //revert back into a tokenizer
            for(int count = 0; count < text.length; count++) {
                //define our trigger that we identify the db word
                int turmoilFound = 0;
                    //then break the words down again having just tokenized once
                    //($due to merging work and making it easier to put into tokenizable)
                    StringTokenizer textSTR = new StringTokenizer(text[count]);
                        // Stops at the first token with a noun, pronoun or verb file. Each
                        // unmatched token sets "the unknown", so that is the result if nothing
                        // matches. A fragment with no tokens leaves its entry null.
                        while(textSTR.hasMoreTokens() && turmoilFound == 0) {
                            String currentTK = textSTR.nextToken();
                            //once we have the entire array of words - apply separation logic
                            //Most important words in sentences will be (nouns, pronouns, verbs)
                            File nounFile = new File("./src/pan/dataFiles/nouns/" + currentTK + ".txt");
                            File pronounFile = new File("./src/pan/dataFiles/pronouns/" + currentTK + ".txt");
                            File verbFile = new File("./src/pan/dataFiles/verbs/" + currentTK + ".txt");
                            
                            //if any of the files exist, set the turmoilword to it.
                            if(nounFile.exists()) {
                                turmoilWord[count] = currentTK;
                                turmoilFound = 1;
                            } 
                            if(pronounFile.exists()) {
                                turmoilWord[count] = currentTK;
                                turmoilFound = 1;
                            }
                            if(verbFile.exists()) {
                                turmoilWord[count] = currentTK;
                                turmoilFound = 1;
                            }
                            //in the case we don't find a core value in the sentence
                            //mark the spot as unknown => otherwise we pass the whole sentence we need it simplified
                            if(turmoilFound != 1) {
                            turmoilWord[count] = "the unknown";
                            }   
                            }
                    }
        //output that we need to determine the turmoil with these words
        xtnd.append("\n*Need to examine turmoil surrounding the meanings behind: \"").append(turmoilWord[0]).append("\" -AND- \"").append(turmoilWord[1]).append("\"");
        
        StringBuilder subMean1 = new StringBuilder();
        StringBuilder subMean2 = new StringBuilder();
        
        
        for(int count = 0; count < 2; count++) {
            
            String turmoil = turmoilWord[count];
            //define the submeaning string
            StringBuilder subMeaning = new StringBuilder();
            String path = null;
            
            File nounFile = new File("./src/pan/dataFiles/nouns/" + turmoil + ".txt");
            File pronounFile = new File("./src/pan/dataFiles/pronouns/" + turmoil + ".txt");
            File verbFile = new File("./src/pan/dataFiles/verbs/" + turmoil + ".txt");

            // Preference is noun, then pronoun, else the verb path even if no verb file exists. In
            // that case getSubmeaning finds nothing and appends nothing.
            if(nounFile.exists()) {
                path = nounFile.toString();
                } else if(pronounFile.exists()) {
                path = pronounFile.toString();
                } else {
                    path = verbFile.toString();
                }
                //go into file and read out the string
                getSubmeaning(path, subMeaning);
                //or check for undefined turmoil Word
                if(count == 0 && !subMeaning.toString().equals(turmoilWord[0])) {
                  // Skipped when the first line is just the word itself, which leaves that meaning
                  // empty.
                  subMean1.append(subMeaning.toString());
                }
                else if(count == 1 && !subMeaning.toString().equals(turmoilWord[1])) {
                    subMean2.append(subMeaning.toString());
                }
                }
        //print out the final string
        xtnd.append("\nThis is to say that the differences between \"" +
                subMean1.toString() + "\" and \"" +
                subMean2.toString() + "\" are critical.");
    }
    

    /**
     * Appends only the first line, which in files written by learnWord is answer 1, the word's
     * meaning. A missing file appends nothing.
     */
    public static void getSubmeaning(String path, StringBuilder subMeaning) {
        File file = new File(path);
        try{
                BufferedReader input = new BufferedReader(new FileReader(file));
                    try{
                String line = null;
                    int lineNumber = 0;
                //sequential search during read line parse
                while((line = input.readLine()) != null) {
                    if(lineNumber == 0) {
                    subMeaning.append(line);
                }
                lineNumber++;
                    }
                }finally{
                    input.close();
        }
            } catch(IOException e) {}
    }
    
}
