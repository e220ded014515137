package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * Runs one maintenance action on the word files under ./src/pan/dataFiles, which hold one folder
 * per word class. The constructor argument selects the action: 1 repairs, 2 verifies, 3 removes
 * duplicates. Any other value does nothing.
 */
public class maintainData {
//VARIABLES
	//none
//METHODS
	//-------------------------------------------------------------
	public maintainData(int function){
		//repair external files
		if (function == 1){
			repairFolder();
			JOptionPane.showMessageDialog(null, "repair function is complete");
		}//end if
		//verify external files (gui output)
		else if (function == 2){
			// The totals are doubles so the per-folder ratios below divide in floating point.
			// Integer counts would turn 3/4 into 0.
			double unassignedTotal = 0;
			double adjectiveTotal = 0;
			double adverbTotal = 0;
			double nounTotal = 0;
			double verbTotal = 0;
			double prepositionTotal = 0;
			double pronounTotal = 0;
			double conjunctionTotal = 0;
			double unassConf = 0;
			double adjConf = 0;
			double advConf = 0;
			double nounConf = 0;
			double verbConf = 0;
			double prepConf = 0;
			double pronConf = 0;
			double conjConf = 0;
			int folderTotal = 0;
			// checkStatus appends "yes" or "no" to this builder, so it must be empty before each
			// call. It is replaced after every checked file.
			StringBuilder confirm = new StringBuilder();
			//for loop, 8 directories confirm
			for (int count = 0; count < 8; count++){
				// Pass 0 keeps adjectives, and passes 1 to 7 replace it. This order must match the
				// count tests that add to the per-folder tallies below.
				String folder = "adjectives";
				//change directory
					if (count == 1) folder = "adverbs";
				else if (count == 2) folder = "nouns";
				else if (count == 3) folder = "verbs";
				else if (count == 4) folder = "prepositions";
				else if (count == 5) folder = "pronouns";
				else if (count == 6) folder = "conjunctions";
				else if (count == 7) folder = "unassigned";
				//get list of files inside directory
				File dir = new File("./src/pan/dataFiles/"+folder+"/");
				// The path is relative, so it resolves against the working directory. The list
				// holds bare names in no set order.
				String[] fileNames = dir.list(); //array that holds files
				//for loop through each file
				for (int i=0; i < fileNames.length; i++){
					String fileName = fileNames[i]; //current file in loop
					// Names containing an underscore are skipped here and in repairFolder. Such
					// files are never counted or checked.
					if (!fileName.contains("_")){
						folderTotal++;
						checkStatus(folder,confirm,fileName);
						//increase appropriate folder 'confirm' amount
						if (confirm.toString().equals("yes") && count == 0) adjConf +=1;
						else if (confirm.toString().equals("yes") && count == 1) advConf +=1;
						else if (confirm.toString().equals("yes") && count == 2) nounConf +=1;
						else if (confirm.toString().equals("yes") && count == 3) verbConf +=1;
						else if (confirm.toString().equals("yes") && count == 4) prepConf +=1;
						else if (confirm.toString().equals("yes") && count == 5) pronConf +=1;
						else if (confirm.toString().equals("yes") && count == 6) conjConf +=1;
						else if (confirm.toString().equals("yes") && count == 7) unassConf +=1;
						confirm = new StringBuilder(); //clear confirm
					}//end if
				}//end for
				//save folder total
					if (count == 0) adjectiveTotal = folderTotal;
				else if (count == 1) adverbTotal = folderTotal;
				else if (count == 2) nounTotal = folderTotal;
				else if (count == 3) verbTotal = folderTotal;
				else if (count == 4) prepositionTotal = folderTotal;
				else if (count == 5) pronounTotal = folderTotal;
				else if (count == 6) conjunctionTotal = folderTotal;
				else if (count == 7) unassignedTotal = folderTotal;
				// folderTotal is shared by all eight passes, so it is reset after being stored.
				// Without the reset, each folder's count would include every earlier folder.
				folderTotal = 0; //reset folder total
			}//end for
			// The tallies only ever grow by 1, so they hold whole numbers and the int cast loses
			// nothing.
			int totalConf = (int) (adjConf + advConf + nounConf + verbConf + prepConf + pronConf + conjConf + unassConf);
			int total = (int) (adjectiveTotal + adverbTotal + nounTotal + verbTotal + prepositionTotal + pronounTotal + conjunctionTotal + unassignedTotal);
			// Each percentage is confirmed divided by total, times 100. For example, 45 of 60
			// adjectives prints 75.0. The overall figure casts totalConf to double first, because
			// int division of 45 by 60 would give 0 and print 0.0.
			JOptionPane.showMessageDialog(null, "Verifying Data Files Complete, Results:"
					+ "\n\t\t\t==================\n"
					+ "    Adjectives: "+adjConf+" / "+adjectiveTotal +" - %"+(adjConf / adjectiveTotal * 100)+"\n"
					+ "       Adverbs: "+advConf+" / "+adverbTotal + " - %" + (advConf / adverbTotal * 100)+ "\n"
					+ "          Nouns: "+nounConf+" / "+nounTotal + " - %" + (nounConf / nounTotal * 100)+ "\n"
					+ "           Verbs: "+verbConf+" / "+verbTotal +  " - %"+ (verbConf / verbTotal * 100)+ "\n"
					+ " Prepositions: "+prepConf+" / "+prepositionTotal +  " - %"+ (prepConf / prepositionTotal * 100)+ "\n"
					+ "      Pronouns: "+pronConf+" / "+pronounTotal + " - %"+ (pronConf / pronounTotal * 100)+ "\n"
					+ "Conjunctions: "+conjConf+" / "+conjunctionTotal + " - %"+ (conjConf / conjunctionTotal * 100)+ "\n"
					+ "   Unassigned: "+unassConf+" / "+unassignedTotal + " - %"+ (unassConf / unassignedTotal * 100)+ "\n\n"
					+ "              Total: " + totalConf + " / "+ total + " - %"+(((double) totalConf / total )*100));

		}//end else if
		//remove duplicates
		else if (function == 3){
			removeDuplicates();
		}//end else if
	}//end maintainData construct
	//-------------------------------------------------------------
	public static void removeDuplicates(){new FindDataFile();} //end removeDuplicates method
	//-------------------------------------------------------------
	//determines if file is correctly formatted
	public static void checkStatus(String folder, StringBuilder confirm, String fileName ){
		// Checks one file without changing it and writes the verdict into confirm. A file passes
		// only when line 1 has 1 to 5 words, lines 2 and 3 have 1 or 2 words, and line 4 has
		// exactly one. None of these lines may contain ';', '(' or ')'.
		String line1 = null;
		String line2 = null;
		String line3 = null;
		String line4 = null;
		//break the file into 4 strings, line1=>line4
		File file = new File("./src/pan/dataFiles/" + folder+"/"+fileName);
		//read data from file and save string lines
		try {
			// Lines after the fourth are read but ignored. A file shorter than four lines leaves
			// the rest null, and a null line counts as 0 words. A read error is caught here, so
			// the file is judged on whatever lines were read before it.
			BufferedReader input = new BufferedReader(new FileReader(file));
			try {
				String line = null;
				int lineNumber = 1;
				while ((line = input.readLine()) != null){
					if (lineNumber == 1) line1 = line;
					else if (lineNumber == 2) line2 = line;
					else if (lineNumber == 3) line3 = line;
					else if (lineNumber == 4) line4 = line;
					//else nothing at this time
				lineNumber++;
				}//end while
			} finally {
				// Closing in finally releases the reader even when readLine throws.
				input.close();
			}//end finally
		} catch (IOException e){}
		//SUB-METHODS (do tests)
		int line1Length = 0;
		int line2Length = 0;
		int line3Length = 0;
		int line4Length = 0;
		//count words in line 1 and save length by iterating count must not have more than 5 words
		if (line1 != null){
			// Words are split on the space character only. So "a  b" counts 2, while "a\tb" counts
			// 1.
			StringTokenizer lineTK = new StringTokenizer(line1, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line1Length++;
			}//end while
		}//end if
		//count words in line 2 and save length
		if (line2 != null){
			StringTokenizer lineTK = new StringTokenizer(line2, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line2Length++;
			}//end while
		}//end if
		//count words in line 3 and save length
		if (line3 != null){
			StringTokenizer lineTK = new StringTokenizer(line3, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line3Length++;
			}//end while
		}//end if
		//count words in line 4 and save length
		if (line4 != null){
			StringTokenizer lineTK = new StringTokenizer(line4, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line4Length++;
			}//end while
		}//end if
		//confirm lines via several steps
		//line 1 cannot have more than 5 words
		//line 1 cannot be empty
		//line 1 cannot contain ; () 
		int fileRepair = 0;
		// Each broken rule adds 1. Only whether the sum is above zero decides the verdict.
		if (line1Length > 5) fileRepair++;
				// When line 1 is null its count is 0, so the first test short-circuits before
				// contains is ever called on null.
				if (line1Length < 1 || line1.contains(";") || line1.contains("(") || line1.contains(")"))
					fileRepair++;
		//line 2 cannot be empty
				if (line2Length < 1) fileRepair++;
		//line 3 cannot be empty
				if (line3Length < 1) fileRepair++;
		//line 4 cannot be empty
				if (line4Length < 1) fileRepair++;
		//line 2 cannot have more than 2 words
		//line 2 cannot contain ; () 
				if (line2Length > 2 || (line2 != null && (line2.contains(";") || line2.contains("(") || line2.contains(")"))))
					fileRepair++;
		//line 3 cannot have more than 2 words
		//line 3 cannot contain ; () 
				if (line3Length > 2 || (line3 != null && (line3.contains(";") || line3.contains("(") || line3.contains(")"))))
					fileRepair++;
		//line 4 cannot have more than 1 word
		//line 4 cannot contain ; () 
				if (line4Length > 1 || (line4 != null && (line4.contains(";") || line4.contains("(") || line4.contains(")"))))
					fileRepair++;
		//confirm = YES
		if (fileRepair > 0) confirm.append("no");
		else confirm.append("yes");
	}//end checkStatus method
	//-------------------------------------------------------------
	//allows user to choose folder to repair
	public static void repairFolder(){
		//ask user for folder to repair
		String [] folderOptions = {"unassigned", "adjectives", "adverbs", "nouns",
				   "verbs", "prepositions", "pronouns", "conjunctions"};
		// The option strings must match the folder names under dataFiles exactly. A cancelled
		// dialog returns null.
		String folder = (String)JOptionPane.showInputDialog(
			null,
	        "Which Folder Would You Like To Repair?",
	        "Choose A Folder:",
	        JOptionPane.QUESTION_MESSAGE,
	        null,
	    	folderOptions,
	    	folderOptions[0]);
		//dialog was cancelled
		if (folder == null) return;
		//get list of files inside directory and put in array
		File dir = new File("./src/pan/dataFiles/"+folder+"/");
		String[] fileNames = dir.list(); //array that holds files
		//for loop through each file
		for (int i=0; i < fileNames.length; i++){
			String fileName = fileNames[i]; //current file in loop
			if (!fileName.contains("_")) checkFile(folder,fileName);
		}//end for
	}//end repair method
	//-------------------------------------------------------------
	//verifies external files after selection from repairFolder method
	public static void checkFile(String folder, String filename ){
		//read data from file
		File file = new File("./src/pan/dataFiles/" +folder+ "/"+filename);
		// Same checks as checkStatus. Here each failing line is replaced through a prompt, and the
		// file is rewritten when any line was replaced.
		String line1 = null;
		String line2 = null;
		String line3 = null;
		String line4 = null;
		//break the file into 4 strings, line1=>line4
		//read data from file and save string lines
		try {
			BufferedReader input = new BufferedReader(new FileReader(file));
			try {
				String line = null;
				int lineNumber = 1;
				while ((line = input.readLine()) != null){
					if (lineNumber == 1) line1 = line;
					else if (lineNumber == 2) line2 = line;
					else if (lineNumber == 3) line3 = line;
					else if (lineNumber == 4) line4 = line;
					//else nothing at this time
				lineNumber++;
				}//end while
			} finally {
				input.close();
			}//end finally
		} catch (IOException e){
			// A file that cannot be read is left as it is.
			return;
		}
		//count words in line 1 and save length
		int line1Length = 0;
		int line2Length = 0;
		int line3Length = 0;
		int line4Length = 0;
		if (line1 != null){
			StringTokenizer lineTK = new StringTokenizer(line1, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line1Length++;
			}//end while
		}//end if
		//count words in line 2 and save length
		if (line2 != null){
			StringTokenizer lineTK = new StringTokenizer(line2, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line2Length++;
			}//end while
		}//end if
		//count words in line 3 and save length
		if (line3 != null){
			StringTokenizer lineTK = new StringTokenizer(line3, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line3Length++;
			}//end while
		}//end if
		//count words in line 4 and save length
		if (line4 != null){
			StringTokenizer lineTK = new StringTokenizer(line4, " ");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line4Length++;
			}//end while
		}//end if
		//confirm lines via several steps
		//line 1 cannot be empty
		//line 1 cannot have more than 5 words
		//line 1 cannot contain ; () 
		//line 2 cannot be empty
		//line 3 cannot be empty
		//line 4 cannot be empty
		//line 2 cannot have more than 2 words
		//line 2 cannot contain ; () 
		//line 3 cannot have more than 2 words
		//line 3 cannot contain ; ()
		//line 4 cannot have more than 1 word
		//line 4 cannot contain ; ()
		int fileRepair = 0;
		// Choices offered for lines 2 and 3, with the first entry preselected. Every entry is one
		// or two words with no ';' or brackets, so it fits those lines' limits.
		String [] themes = {"the unknown", "adversity", "alienation", "awareness", 
		   "balance", "basic necessities", "benevolence", "bonds", "calmness", 
		   "chaos", "childishness", "creation", "cruelty", "crime",
		   "cunning", "death", "desire", "divinity", 
		   "duality", "deception", "determination", "destruction",
		   "eagerness", "experience", "friendship", "greatness", 
		   "growth", "gloom", "hate", "hunger", 
		   "identity", "ignorance", "indifference", "innocence", 
		   "individuality", "irritation", "isolation", "jealousy", 
		   "joy", "kindness", "knowledge", "life",
		   "love", "multiplicity", "nature", "negativism", 
		   "pain", "positivism", "power", "pride", 
		   "relief", "replusion", "sacrifice", "shame", 
		   "sincerity", "societal pressure", "sorrow", "strength", 
		   "struggle", "survival", "tenacity", "time", 
		   "understanding", "vengeance", "weakness"
		   };
		// These tests only add to fileRepair. The prompts below test the lines again and add more,
		// so the count is only ever compared with zero.
		if (line1Length < 1 || line1Length > 5 || line1.contains(";") || line1.contains("(") || line1.contains(")"))
			fileRepair++;
		if (line2Length < 1 || line2Length > 2 || line2.contains(";") || line2.contains("(") || line2.contains(")"))
			fileRepair++;
		if (line3Length < 1 || line3Length > 2 || line3.contains(";") || line3.contains("(") || line3.contains(")"))
			fileRepair++;
		if (line4Length < 1 || line4Length > 1 || line4.contains(";") || line4.contains("(") || line4.contains(")"))
			fileRepair++;
	//USER CONFIRMATION
	if (line1Length > 5) {
		// The word counts are not recomputed after a prompt. Later tests in this method still use
		// the counts taken from the file.
		line1 = JOptionPane.showInputDialog(null, "Enter a proper summation for \""+filename+"\" (limit of 5 words)"+"\nCurrent Value: "+line1);
		// A cancelled prompt leaves the file as it is.
		if (line1 == null) return;
		fileRepair++;
	}//end if
	if (line1Length < 1 || line1.contains(";") || line1.contains("(") || line1.contains(")")) {
		line1 = JOptionPane.showInputDialog(null, "Enter a proper summation for \""+filename+"\" (limit of 5 words)"+"\nCurrent Value: "+line1);
		if (line1 == null) return;
		fileRepair++;
	}//end if
	// Lines 2 and 3 are picked from the theme list rather than typed.
	if (line2Length < 1) {
		line2 = (String)JOptionPane.showInputDialog(
				null,
	        "Which theme is \""+filename+"\" most closely associated?",
	        "Choose A Theme:",
	        JOptionPane.QUESTION_MESSAGE,
	        null,
			themes,
			themes[0]);
		if (line2 == null) return;
		fileRepair++;
	}//end if
	if (line3Length < 1) {
		line3 = (String)JOptionPane.showInputDialog(
				null,
		        "Which theme does \""+filename+"\" most oppose?",
		        "Choose A Theme:",
		        JOptionPane.QUESTION_MESSAGE,
		        null,
				themes,
				themes[0]);
		if (line3 == null) return;
		fileRepair++;
	}//end if
	if (line4Length < 1) {
		// Line 4 is typed freely and is not tested again before writing.
		line4 = JOptionPane.showInputDialog(null, "Base meaning for \""+filename+"\"?");
		if (line4 == null) return;
		fileRepair++;
	}//end if
	if (line2Length > 2 || line2.contains(";") || line2.contains("(") || line2.contains(")")) {
		line2 = (String)JOptionPane.showInputDialog(
				null,
	        "Which theme is \""+filename+"\" most closely associated?",
	        "Choose A Theme:",
	        JOptionPane.QUESTION_MESSAGE,
	        null,
			themes,
			themes[0]);
		if (line2 == null) return;
		fileRepair++;
	}//end if
	if (line3Length > 2 || line3.contains(";") || line3.contains("(") || line3.contains(")")) {
		line3 = (String)JOptionPane.showInputDialog(
				null,
		        "Which theme does \""+filename+"\" most oppose?",
		        "Choose A Theme:",
		        JOptionPane.QUESTION_MESSAGE,
		        null,
				themes,
				themes[0]);
		if (line3 == null) return;
		fileRepair++;
	}//end if
	if (line4Length > 1 || line4.contains(";") || line4.contains("(") || line4.contains(")")) {
		line4 = JOptionPane.showInputDialog(null, "Base meaning for \""+filename+"\"?");
		if (line4 == null) return;
		fileRepair++;
	}//end if
	//after all lines are confirmed then save the file
	if (fileRepair > 0) reWrite(line1, line2, line3, line4, folder, filename);
	}//end checkFile method
	//-------------------------------------------------------------
		public static void reWrite(String line1, String line2, String line3, String line4,
							String folder, String filename ){
			//write the file as 4 strings, line1 - line4
			try {
				// FileWriter without an append flag replaces the whole file. Anything past line 4
				// is dropped, and line 4 ends without a newline.
				BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/dataFiles/" +folder+ "/"+filename));
				// Lines are joined with "\n" on every platform.
				out.write(line1+"\n");
				out.write(line2+"\n");
				out.write(line3+"\n");
				out.write(line4);
				out.close();
			} catch (IOException e){
				JOptionPane.showMessageDialog(null, "Error 501 - unexpected write error (maintain data)");
			}//end catch
	}//end reWrite method
	//-------------------------------------------------------------
}//end maintainData
