package pan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/* 
	look up a word's data file across the dataFiles folders
	and, when it exists in more than one folder,
	keep a single copy in the folder the user chooses
*/
class FindDataFile
{
	public FindDataFile()
	{
		// The dialog overwrites this value before its first use. The loop ends once an empty
		// answer has been searched, or at once when the dialog is cancelled.
		String word = "a";
		do
		{
			word = JOptionPane.showInputDialog(null, "Which word are you concerned with?");
			if(word == null)
				break;
			beginSearch(word);
		}while(!word.equals(""));
	}
	public static void beginSearch(String word)
	{
		ArrayList<String> fileLocated = new ArrayList<String>();
		int wordFound = 0;
		String line1 = null;
		String line2 = null;
		String line3 = null;
		String line4 = null;
		
		String path = "./src/pan/dataFiles/";
		String folder = "adjectives";
		// Checks the seven folders in the fixed order the chain below advances through.
		for(int count = 0; count < 7; count++)
		{
			File file = new File(path + folder + "/" + word + ".txt");
			if(file.exists())
			{
				fileLocated.add(file.toString());
				try
				{
					BufferedReader input = new BufferedReader(new FileReader(file));
					try
					{
						String line = null;
						int lineNumber = 1;
						while ((line = input.readLine()) != null)
						{
							// Only the first four lines are kept. When the word exists in several
							// folders, the copy found last overwrites the lines read earlier.
							if(lineNumber == 1)
								line1 = line;
							else if(lineNumber == 2)
								line2 = line;
							else if(lineNumber == 3)
								line3 = line;
							else if(lineNumber == 4)
								line4 = line;
							lineNumber++;
						}
					}
					finally
					{
						input.close();
					}
				}
				catch (IOException e){}
				wordFound++;
			}
			if (folder.equals("adjectives"))
				folder = "adverbs";
			else if (folder.equals("adverbs"))
				folder = "nouns";
			else if (folder.equals("nouns"))
				folder = "verbs";
			else if (folder.equals("verbs"))
				folder = "prepositions";
			else if (folder.equals("prepositions"))
				folder = "pronouns";
			else if (folder.equals("pronouns"))
				folder = "conjunctions";
		}
		if(wordFound > 1)
		{
			String[] folderOptions = {"adjectives", "adverbs", "nouns", "verbs", "prepositions", "pronouns", "conjunctions"};
			String properFolder = (String) JOptionPane.showInputDialog(null, "Which Folder Does " + word + " belong in?", "Specify A Folder:",
					JOptionPane.QUESTION_MESSAGE, null, folderOptions, folderOptions[0]);
			// A cancelled choice keeps every copy.
			if(properFolder == null)
				return;
			// Every copy is deleted once the user has picked a folder, so the single rewritten
			// file carries only the four lines held in memory.
			for(int count = 0; count < fileLocated.size(); count++)			
			{
				File file = new File(fileLocated.get(count));			
				file.delete();
			}
			File file = new File(path + properFolder + "/" + word + ".txt");
			try
			{
				BufferedWriter out = new BufferedWriter(new FileWriter(file));
				out.write(line1 + "\n");
				out.write(line2 + "\n");
				out.write(line3 + "\n");
				out.write(line4);
				out.close();
			}catch (IOException e)
			{
				JOptionPane.showMessageDialog(null, "Error 501 - unexpected write error (maintain data)");
			}
		}
		else if(wordFound == 1)
			JOptionPane.showMessageDialog(null, "No duplicates of the word specified \"" + word + "\" could be found");
		else if(wordFound < 1 && !word.equals(""))
			JOptionPane.showMessageDialog(null, "No record of \"" + word + "\" could be found");
	}
}
