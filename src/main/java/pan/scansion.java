package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Marks stress in the words of runtimeData/text.txt. The constructor runs the lexical pass first,
 * which writes scansion.txt, and then the syllable pass, which only prints to the console.
 */
public class scansion {
//VARIABLES
	//none
//METHODS
	//-------------------------------------------------------------
	public scansion(StringBuilder scansionAnalysis){
		beginLexical(scansionAnalysis); //start lexical assessment
		beginSyllable(scansionAnalysis); //start syllable analysis
	}//end scansion construct
	
	/**
	 * Joins the whole file into one space-separated string. Each character maps to v if it is a
	 * lowercase a, e, i, o, u or y, and to c otherwise, so capital vowels become c.
	 */
	public static void beginSyllable(StringBuilder scansionAnalysis){
		StringBuilder line = new StringBuilder();
		File file = new File("./src/pan/runtimeData/text.txt");
		//read data from file and save string lines
		try {
			BufferedReader input = new BufferedReader(new FileReader(file));
			try {
				String fileline = null;
				while ((fileline = input.readLine()) != null){
					line.append(fileline+" ");
				}//end while
			} finally {
				input.close();
			}//end finally
		} catch (IOException e){}
		//split into individual words
			String vowel = "aeiouy";
			StringBuilder wordFormat = new StringBuilder();
			ArrayList<Integer> vowels = new ArrayList<Integer>();
			StringTokenizer tokens = new StringTokenizer(line.toString());
			while (tokens.hasMoreTokens()){
				wordFormat = new StringBuilder();
				vowels = new ArrayList<Integer>();
				String currentWord = tokens.nextToken();
				//find word format
				for (int count = 0; count < currentWord.length(); count++){
					int vowelFound = 0;
					for (int subCount = 0; subCount < vowel.length(); subCount++){
						if (currentWord.charAt(count) == vowel.charAt(subCount)) vowelFound++;
					}//end for
					if (vowelFound > 0) wordFormat.append("v");
					else wordFormat.append("c");
				}//end for
				//find word syllables, vowels	
				String[] breakDown = {"ccvvcc", "ccvccv", "cvvcc", "ccvc", "cvvc", "cvcc","ccv","cvc", "cv","vc"};
				int[] positions = new int[breakDown.length];
				int vowelCount = 0;	
				for (int breakDownLoop = 0; breakDownLoop < breakDown.length; breakDownLoop++){
					int lastIndex = 0;
					// A pattern that is not found keeps -1; a found one keeps its last match.
					positions[breakDownLoop] = -1;
					while(lastIndex != -1){
				        lastIndex = wordFormat.indexOf(breakDown[breakDownLoop],lastIndex);
				        if(lastIndex != -1){
				        	positions[breakDownLoop] = lastIndex;
				        	lastIndex += breakDown[breakDownLoop].length();
				        	// vowelCount is not reset between patterns, so each entry added to
				        	// vowels is a running total. The list gets ten entries per word.
				        	vowelCount++;
				        }//end if
				    }//end while
					vowels.add(vowelCount);
				}//end for
				System.out.println("\n\n*Outlining Details for word ["+currentWord +"] Word Format: "+wordFormat+" VOWELS: "+vowels.get(vowel.length()-1));
				for (int count = 0; count < positions.length; count++){
					System.out.println("Pattern> "+breakDown[count]+" at Position: "+positions[count]);
				}//end for
			}//end while
	}//-------------------------------------------------------------
	
	/**
	 * Marks each lowercase letter as v for a vowel, P for a plosive letter, or c otherwise. The
	 * vowel and plosive sets share no letter, so the order of the two passes does not change the
	 * result.
	 */
	public static void beginLexical(StringBuilder scansionAnalysis){
		
		//collect all required data and process it through appropriate methods
		String [] vowel = {"a","e","i","o","u"};
		String [] plosive = {"b","c","d","k","p","q","t","x",};
		//open up file and read from currentTrack
		File file = new File("./src/pan/runtimeData/text.txt");
		//read data from file and save string lines
		try {
			BufferedReader input = new BufferedReader(new FileReader(file));
			try {
				String line = null;
				while ((line = input.readLine()) != null){
					StringTokenizer textLine = new StringTokenizer(line);
					while (textLine.hasMoreTokens()){
						String currentWord = textLine.nextToken();
						StringBuilder tmpWord = new StringBuilder();
						//fill tmpWord with all c, raw word will be used for text replacements (YES/NO/PLOSIVE)
						for (int count = 0; count < currentWord.length(); count++){
							// Starting with all c at the word's length keeps each pattern index
							// aligned with the same letter of the word.
							tmpWord.append("c");
						}//end for
						//start comparing to see if any current chars in currentWord are a, e, i, o, u
						for (int count = 0; count < currentWord.length(); count++){
							for (int vCount = 0; vCount < vowel.length; vCount++){
								String currentChar = Character.toString(currentWord.charAt(count));
								String vCheck = vowel[vCount];
								if (currentChar.equals(vCheck)){
									tmpWord.replace(count, count+1, "v");
								}//if it equals a vowel, replace with v
							}//end for
						}//end for
						//start comparing to see if any current chars in currentWord are plosives
						for (int count = 0; count < currentWord.length(); count++){
							for (int pCount = 0; pCount < plosive.length; pCount++){
								String currentChar = Character.toString(currentWord.charAt(count));
								String pCheck = plosive[pCount];
								if (currentChar.equals(pCheck)){
									tmpWord.replace(count, count+1, "P");
								}//if it equals a plosive, replace with a P
							}//end for
						}//end for
						//start parsing for patterns
						parseWord(tmpWord, currentWord, scansionAnalysis);
					}//end while loop of word look
				}//end while line reader
			} finally {
				input.close();
			}//end finally loop
		} catch (IOException e){ }
		//write unformatted scansion to file
		try {
			// Rewrites the whole file with everything in scansionAnalysis, including any text the
			// caller put there earlier.
			BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/scansion.txt"));
			out.write(scansionAnalysis.toString());
			out.close();
		} catch (IOException e){ }
	}//end beginLexical method
	//-------------------------------------------------------------
	public static void parseWord(StringBuilder tmpCluster, String currentWord, StringBuilder scansionAnalysis){
		int position = 0; //used with indexOf
		StringBuilder wordStressed = new StringBuilder(); //stores word WITH formatting
		// Only the first cluster found, tested in this order, is marked, and only at its first
		// position. "band" maps to PvcP, matches Pvc at 0, and becomes "[BAN]d".
		String [] cluster = {"Pvc", "vcP", "Pcv"};
		//if Pvc
		if (tmpCluster.indexOf(cluster[0]) > -1){
			//get position and mark the stressed cluster
			position = tmpCluster.indexOf(cluster[0]);
			wordChange(currentWord, position, wordStressed);
			scansionAnalysis.append(wordStressed + " ");
		}//end if
		//if vcP
		else if (tmpCluster.indexOf(cluster[1]) > -1){
			//get position and mark the stressed cluster
			position = tmpCluster.indexOf(cluster[1]);
			wordChange(currentWord, position, wordStressed);
			scansionAnalysis.append(wordStressed + " ");
		}//end else if
		//if Pcv
		else if (tmpCluster.indexOf(cluster[2]) > -1){
			//get position and mark the stressed cluster
			position = tmpCluster.indexOf(cluster[2]);
			wordChange(currentWord, position, wordStressed);
			scansionAnalysis.append(wordStressed + " ");
		}//end else if
		//otherwise
		else scansionAnalysis.append(currentWord + " ");
	}//end parseWord method
	//-------------------------------------------------------------
	public static void wordChange(String currentWord, int position, StringBuilder wordStressed){
		// Upper-cases the three letters starting at position and brackets them. The closing
		// bracket goes at position+4 because the opening bracket has already shifted them by one.
		// The caller found a three-character cluster at position, so position+2 lies inside the
		// word.
		StringBuilder tmpWord = new StringBuilder();
		for (int count = 0; count < currentWord.length(); count++){
			if (count == position || count == position + 1 || count == position + 2){
				//present POSITION IN UPPERCASE
				tmpWord.append(currentWord.toUpperCase().charAt(count));
			}//end if
			else{
				tmpWord.append(currentWord.charAt(count));
			}//end else
		}//end for
		tmpWord.insert(position, "[");
		tmpWord.insert(position+4, "]");
		wordStressed.append(tmpWord.toString());
	}//end wordChange method
	//-------------------------------------------------------------
}//end scansion
