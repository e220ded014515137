/*
 * Splits each word of text.txt into pieces by greedy prefix matching against a fixed table. It
 * then merges the pieces into syllable-like groups and appends one slash-separated line per word
 * to phonemes.txt. The constructor drives the whole run: it clears phonemes.txt, passes every word
 * through begin, beginAnalysis and assemblePhonemes in that order, and finally calls
 * stress.stress().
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

public class LexicalAnalysis 
{
	
	public LexicalAnalysis() throws FileNotFoundException, IOException
	{
		// assemblePhonemes opens phonemes.txt in append mode, so without this delete the lines
		// from an earlier run would stay ahead of the new ones.
		File file = new File("./src/pan/runtimeData/phonemes.txt");
		if(file.exists())
			file.delete();
		StringBuilder phrase = new StringBuilder();
		File text = new File("./src/pan/runtimeData/text.txt");
		BufferedReader in = new BufferedReader(new FileReader(text));
		String line;
		while((line = in.readLine()) != null)					
		{
			// Lowercasing lets words match the lowercase table. The appended space keeps the last
			// word of one line apart from the first word of the next.
			phrase.append(line.toLowerCase()).append(" ");
		}
		in.close();
		// The apostrophe is a delimiter, so a contraction is analysed as two separate words.
		StringTokenizer wordST = new StringTokenizer(phrase.toString(), "-.,' ");
		while (wordST.hasMoreTokens())
		{
			StringBuilder word = new StringBuilder(wordST.nextToken());
			begin(word);
		}
		// Runs only after every word has been written to phonemes.txt.
		stress.stress();
	}
	/**
	 * Strips one prefix per beginAnalysis call until at most one character is left, building a
	 * bracketed list. For example, "baker" becomes [ba], then [k] since no entry fits "ker", then
	 * [er], giving "[ba][k][er]".
	 */
	public static void begin(StringBuilder word) throws IOException
	{
		StringBuilder phoneticFormat = new StringBuilder();
		do
		{
			beginAnalysis(word, phoneticFormat);
		}while(word.length() > 1);
		
		// A single leftover character is kept as its own piece rather than being matched against
		// the table.
		if (word.length() > 0)
			phoneticFormat.append("[" + word.toString() + "]");
		assemblePhonemes(phoneticFormat);
	}
	public static void beginAnalysis(StringBuilder word, StringBuilder phoneticFormat)
	{			
		// Rows run from longest to shortest entry. Entry 0 of every row is skipped by the loop
		// below; in the first six rows that entry is a length label.
		String[][]  phonemes = 
		{
		{
			"7","stained"
		},{
			"6","bashed","blazed","bounds","cursed"
		},{
			"5","based","bides","birth","blaze","bound","brade","chiev","doned","ducts","hence",
			"ished","jured","jures","lones","mence","quire","rates","rence","tered",
			"toirs","tions","train","vance","varks"
		},{
			"4","aard","ache","ates","base","bash","bate","bear","beys","bets","bots","book","brev",
			"bide","blaz","bler","bode","came","cate","come","cuse","done","dons","duct","ease",
			"ence","feat","gorg","harm","help","here","hors","ianc","itch","ized","ject","jure",
			"lest","line","like","lone","lute","lyte","ment","mens","mire","nate","ness","note",
			"ploy","phil","pire","rant","rate","rent","ries","sing","sion","tain","toir","tion",
			"ting","tors","ties","vail","vark","vamp","ware","ween","well","your","zing"
		},{
			"3","aah","ace","ade","ans","ard","are","ark","ase","ate","ave","awk","ban",
			"bas","bat","ber","bes","bet","bey","bid","bil","ble","boa","bod","bol","bor",
			"bot","bou","bra","buz","bys","cal","cat","ces","com","cus","dab","day","den",
			"don","ear","eas","eme","ern","ese","for","ful","gov","gul","hen","her","his",
			"hor","hoy","ide","ike","ine","ing","ire","ish","ive","ize","jur","kil","kin","ley",
			"lie","lin","lut","mal","mem","men","mis","nat","nec","ned","nee","ome","one","ose",
			"ote","oun","ove","par","pho","ple","ply","pre","pur","qui","red","ses","sim","tar",
			"tak","ted","tee","the","tim","tri","tor","twe","ump","ure","ute","vic","war","way",
			"yel","you","yze"
		},{
			"2","al","ba","be","by","ca","di","do","ed","ei","er","es","et","eq","ga","he","ic",
			"id","in","is","it","li","ly","ma","no","on","ou","ov","ra","ro","ry","te","to","ty",
			"um","ur","yz"
		},{
			"a","i","m"
		}
		};
		int phonemeFound = 0;
		for(int count = 0; count < phonemes.length; count++)
			for(int subCount = 1; subCount < phonemes[count].length; subCount++)
			{
				String curPhoneme = phonemes[count][subCount];
				// Because longer rows are searched first, the first prefix found is also the
				// longest one the table offers.
				if (word.toString().startsWith(curPhoneme))
				{
					phonemeFound = 1;
					word.delete(0, curPhoneme.length());
					phoneticFormat.append("[" + curPhoneme + "]");
					// Pointing count at the last row and subCount past its end makes both loops
					// stop after their increments, so only one prefix is removed per call.
					count = phonemes.length-1;
					subCount = phonemes[count].length;
				}
			}
		// When nothing matches, exactly one character is consumed, so begin always shortens the
		// word and its loop ends.
		if(phonemeFound == 0)
		{
			phoneticFormat.append("[" + word.charAt(0) + "]");
			word.delete(0, 1);
		}
	}
	/**
	 * A piece counts as vowel-less when it holds none of a, e, i, o, u and does not end in y. The
	 * first pass merges a vowel-less piece with its neighbour, and also merges a piece ending in a
	 * vowel with one starting in a vowel. For example, [ba][k][er] becomes "bak" and "er".
	 */
	public static void assemblePhonemes(StringBuilder phoneticFormat) throws IOException
	{
		ArrayList<String> phonemeAssembly = new ArrayList<String>();
		StringTokenizer tk = new StringTokenizer(phoneticFormat.toString(), "[] ");
		while(tk.hasMoreTokens())
		{
			String token = tk.nextToken();
			phonemeAssembly.add(token);
		}

		for(int count = 0; count < phonemeAssembly.size()-1; count++)
		{
			String a = phonemeAssembly.get(count);
			String b = phonemeAssembly.get(count+1);
			if ((!a.contains("a") && !a.contains("e") && !a.contains("i") && !a.contains("o") && 
				!a.contains("u") && !a.endsWith("y")))
			{
				phonemeAssembly.set(count, a+b);
				phonemeAssembly.remove(count+1);
				// After the loop increment this restarts the scan at index 1, not 0.
				count = 0;
			}
			else if((!b.contains("a") && !b.contains("e") && !b.contains("i") && !b.contains("o") && 
				!b.contains("u") && !b.endsWith("y")))
			{
				phonemeAssembly.set(count, a+b);
				phonemeAssembly.remove(count+1);
				count = 0;
			}
			// This check uses a and b as read before any merge earlier in the same iteration, so
			// it can merge again at the current index.
			int vowelCheck = 0;
			if (a.endsWith("a") || a.endsWith("e") || a.endsWith("i") || a.endsWith("o") || a.endsWith("u"))			
				vowelCheck++;
			if (b.startsWith("a") || b.startsWith("e") || b.startsWith("i") || b.startsWith("o") || b.startsWith("u"))
				vowelCheck++;
			
			if (vowelCheck == 2)
			{
				phonemeAssembly.set(count, a+b);
				phonemeAssembly.remove(count+1);
				count = 0;
			}
		}
		// A second pass merges leftover vowel-less pieces without restarting the scan, at most
		// once per pair, since after a merge count+1 already holds the next piece.
		for(int count = 0; count < phonemeAssembly.size()-1; count++)
		{
			String a = phonemeAssembly.get(count);
			String b = phonemeAssembly.get(count+1);
			if ((!a.contains("a") && !a.contains("e") && !a.contains("i") && !a.contains("o") && 
				!a.contains("u") && !a.endsWith("y")))
			{
				phonemeAssembly.set(count, a+b);
				phonemeAssembly.remove(count+1);
			}
			else if ((!b.contains("a") && !b.contains("e") && !b.contains("i") && !b.contains("o") && 
				!b.contains("u") && !b.endsWith("y")))
			{
				phonemeAssembly.set(count, a+b);
				phonemeAssembly.remove(count+1);
			}
		}
		// Each piece is appended with a leading slash, and the last piece also gets a closing
		// slash and newline, giving one line per word such as "/bak/er/".
		for(int count = 0; count < phonemeAssembly.size(); count++)
		{
			try
			{
				BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/phonemes.txt", true)); 
				out.write("/" + phonemeAssembly.get(count));
				if(count == phonemeAssembly.size()-1)
						out.write("/\n");
				out.close();
			}catch (IOException e)
				{
				}
		}
	}
}
