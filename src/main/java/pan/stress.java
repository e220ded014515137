/*
 * Uppercases every slash-separated phoneme token in phonemes.txt that starts with p, b, t, d, k or
 * g, keeps each input line as one slash-joined group followed by a space, and writes the result to
 * lexical.txt. A failure to open or read the input leaves stress(), while a write failure is
 * ignored.
 */
package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class stress {
//VARIABLES
	//none
//METHODS
	//-------------------------------------------------------------
	public static void stress() throws FileNotFoundException, IOException{
		StringBuilder tmp = new StringBuilder();
		File file = new File("./src/pan/runtimeData/phonemes.txt");
		BufferedReader in = new BufferedReader(new FileReader(file));
		String line;
		int wordCount = 0;
			while((line = in.readLine()) != null){
				wordCount++;
				StringTokenizer st = new StringTokenizer(line, "/");
				while (st.hasMoreTokens()){
					String tk = st.nextToken();
					if (tk.startsWith("p") || tk.startsWith("b") || tk.startsWith("t") || tk.startsWith("d") || tk.startsWith("k") || tk.startsWith("g"))
						tmp.append(tk.toUpperCase());
					else tmp.append(tk);
					tmp.append("/");
				}//end while
				// Removes the slash added after the line's last token; for a blank first line tmp
				// is still empty and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
				tmp.deleteCharAt(tmp.length()-1);
				tmp.append(" ");
				// Since the counter restarts at 0 and is incremented first, a line break follows
				// every 17th input line.
				if (wordCount > 16) {
					wordCount = 0;
					tmp.append("\n ");
					}//end if
			}//end while
			in.close();
			try {
				BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/lexical.txt"));
				out.write(tmp.toString());
				out.close();
			} catch (IOException e) {
			}//end catch
	}//end stress method
	//-------------------------------------------------------------
}//end stress class
