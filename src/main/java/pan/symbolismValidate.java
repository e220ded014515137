/*
 * Checks each file in the symbolism data directory whose name has no underscore, and makes sure it
 * holds a one-word definition on its first line and eighteen digits from 0, 1 and 2 with a
 * positive sum on its second. The constructor lists the directory and passes each name to
 * checkFile. checkFile reads the first two lines and counts words, digits and digit sum. It asks
 * the user for a new word when the first line fails and builds a random matrix when the second
 * fails. Only when a line was replaced does writeToFile rewrite the file.
 */
package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class symbolismValidate {
	public symbolismValidate() {
		File dir = new File("./src/pan/dataFiles/symbolism/");
		String[] fileNames = dir.list();
		for (int i = 0; i < fileNames.length; i++) {
			String fileName = fileNames[i];
			// Names containing an underscore are skipped and never checked or rewritten.
			if (!(fileName.contains("_"))) {
				checkFile(fileName);
			}
		}
	}

	/**
	 * A file with fewer than two lines leaves line1 or line2 null, which gives a count of zero
	 * below and so forces a repair.
	 */
	public static void checkFile(String fileName) {
		String line1 = null;
		String line2 = null;

		File file = new File("./src/pan/dataFiles/symbolism/" + fileName);
		// A file that cannot be read is left as it is.
		try {
			BufferedReader input = new BufferedReader(new FileReader(file));
			try {
				String line = null; // not declared within while loop
				int lineNumber = 1;
				// Every line is read, but only the first two are kept, so a rewrite drops any
				// later lines.
				while ((line = input.readLine()) != null) {
					if (lineNumber == 1) {
						line1 = line;
					} else if(lineNumber == 2) {
						line2 = line;
					}		
					lineNumber++;
				}
			} finally {
				input.close();
			}
		} catch (IOException e) {
			return;
		}
		
		//Begin Tokenizers-------------------------------------------
		int line1Length = 0;
		int line2Length = 0;
		int line2Score = 0;
		
		int digit = 0; //For parsing the matrix
		
		if (line1 != null){
			// Space, dot, dash and question mark split words, so "sun." counts as one word and
			// "big red" as two.
			StringTokenizer lineTK = new StringTokenizer(line1, " .-?");
			while (lineTK.hasMoreTokens()){
				lineTK.nextToken();
				line1Length++;
			}
		}
		
		if (line2 != null){
			// Only the characters 0, 1 and 2 are counted; dashes and any other characters are
			// skipped, so "2-1-0-..." with eighteen such digits gives a length of 18.
			for (int count = 0; count < line2.length(); count++){
				char currentTK = line2.charAt(count);
				if (currentTK == '0' || currentTK == '1' || currentTK == '2'){
					digit = Character.getNumericValue(currentTK);
					line2Length++;
					line2Score += digit;
				}
			}
		}
		//End Tokenizers---------------------------------------------
			
		int fileRepair = 0; 
		
		//Checking for single word definition
		if (line1Length != 1 || line1.equals("null") || line1.contains("?") || line1.contains("-")){
			// The dialog shows the current value so the user can see what is being replaced.
			line1 = JOptionPane.showInputDialog(null, "What does " + fileName.toUpperCase() + " stand for (limit of 1 word)?" + "\nCurrent Value: " + line1);	
			fileRepair++;
		}
		
		//Checking for 18 values from [0,1,2] and that there is at least one score > 0  
		if (line2Length != 18 || line2Score < 1){
			String matrix1  = "";
			String matrix2  = "";
			String matrix3  = "";
			String matrix4  = "";
			String matrix5	= "";
			String matrix6  = "";
			String matrix7  = "";
			String matrix8  = "";
			String matrix9  = "";
			String matrix10 = "";
			String matrix11 = "";
			String matrix12 = "";
			String matrix13 = "";
			String matrix14 = "";
			String matrix15 = "";
			String matrix16 = "";
			String matrix17 = "";
			String matrix18 = "";

			Random random = new Random();
			// nextInt(101) gives 0 to 100, so "0" takes 80 to 100 (21 of 101 values), "1" takes 60
			// to 79, and "2" takes 0 to 59. Each slot below uses the same scheme with its own cut
			// points.
			int rnd = random.nextInt(101);
			if (rnd > 79){
				matrix1 = "0";//20%
			} else if (rnd > 59){//20%
				matrix1 = "1";
			} else {
				matrix1 = "2";//60%
			}

			rnd = random.nextInt(101);
			if (rnd > 84){
				matrix2 = "2";//15%
			}else if (rnd > 59){
				matrix2 = "0";//25%
			} else {
				matrix2 = "1";//60%
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix3 = "2";//20%
			}else if (rnd > 59){
				matrix3 = "1";//20%
			} else {
				matrix3 = "0";//60%
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix4 = "2";
			}else if (rnd > 59){
				matrix4 = "1";
			} else {
				matrix4 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix5 = "2";
			}else if (rnd > 59){
				matrix5 = "1";
			} else {
				matrix5 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix6 = "2";
			}else if (rnd > 59){
				matrix6 = "1";
			} else {
				matrix6 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix7 = "1";//20%
			}else if (rnd > 49){
				matrix7 = "2";//30%
			} else {
				matrix7 = "0";//50%
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix8 = "2";
			}else if (rnd > 59){
				matrix8 = "1";
			} else {
				matrix8 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix9 = "2";
			}else if (rnd > 59){
				matrix9 = "1";
			} else {
				matrix9 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix10 = "2";
			}else if (rnd > 59){
				matrix10 = "1";
			} else {
				matrix10 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix11 = "2";
			}else if (rnd > 59){
				matrix11 = "1";
			} else {
				matrix11 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix12 = "2";
			}else if (rnd > 59){
				matrix12 = "1";
			} else {
				matrix12 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix13 = "2";
			}else if (rnd > 59){
				matrix13 = "1";
			} else {
				matrix13 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix14 = "2";
			}else if (rnd > 59){
				matrix14 = "1";
			} else {
				matrix14 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix15 = "2";
			}else if (rnd > 59){
				matrix15 = "1";
			} else {
				matrix15 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix16 = "1";//20%
			}else if (rnd > 49){
				matrix16 = "2";//30%
			} else {
				matrix16 = "0";//50%
			}
			
			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix17 = "1";//20%
			}else if (rnd > 59){
				matrix17 = "2";//20%
			} else {//60%
				matrix17 = "0";
			}

			rnd = random.nextInt(101);
			if (rnd > 79){
				matrix18 = "1";//20%
			}else if (rnd > 49){
				matrix18 = "2";//30%
			} else {
				matrix18 = "0";//50%
			}
			// Joining the eighteen digits with dashes gives a line that the digit scan above
			// counts as length 18.
			line2 = matrix1 + "-" + matrix2 + "-" + matrix3 + "-" + matrix4 + "-" + matrix5 + "-" + matrix6 + "-" +
					matrix7 + "-" + matrix8 + "-" + matrix9 + "-" + matrix10 + "-" + matrix11 + "-" + matrix12 + "-" +
					matrix13 + "-" + matrix14 + "-" + matrix15 + "-" + matrix16 + "-" + matrix17 + "-" + matrix18;
			fileRepair++;
		}
		// Untouched files keep their original contents and their lines after the second.
		if (fileRepair > 0){
			writeToFile(line1,line2,fileName);
		}	
	}
	/**
	 * Overwrites the whole file with line1, a newline, then line2 with no trailing newline. A
	 * write failure shows a dialog instead of throwing.
	 */
	public static void writeToFile(String line1, String line2, String fileName){
		File file = new File("./src/pan/dataFiles/symbolism/" + fileName);
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(file));
			out.write(line1 + "\n");
			out.write(line2);
			out.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Error 501 - unexpected write error (symbolism validation)");
		}
	}
}
