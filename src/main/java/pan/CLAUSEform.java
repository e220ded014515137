/*
 * Shows every word of text.txt in a scrolling list so the user can pick one as the end-of-clause
 * word. Pressing DONE finds the first occurrence of that word in text.txt. It then takes four
 * characters of post.txt ending at that word's position, plus the last four characters of the
 * first post.txt line. Both groups are written to postID.txt. Each character of post.txt, line
 * breaks excluded, is counted as one word slot, both when sizing the list and when cutting out the
 * four characters.
 */
package pan;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CLAUSEform extends JFrame
{
		private JPanel textPanel; 
		private JPanel selectedTextPanel;
		private JList textList;			
		private JTextField selectedText;
		private JLabel label;
		private JScrollPane scrollPane;	
		private JButton button;
		
		/**
		 * buildButtonPanel has to run before buildSelectedTextPanel, because the latter adds the
		 * button field, which is still null until buildButtonPanel creates it.
		 */
		public CLAUSEform()
		{
			setTitle("Select End-Of-Clause"); 
			setLayout(new BorderLayout());
			buildTextPanel();
			buildButtonPanel();
			buildSelectedTextPanel();
			
			add(textPanel, BorderLayout.NORTH);
			add(selectedTextPanel, BorderLayout.CENTER);
			
			pack();
			setVisible(true);
		}

	private void buildTextPanel()
	{
		textPanel = new JPanel();
		// Counts every character of post.txt, line breaks excluded, to size the word array; for
		// example, lines "NVD" and "NN" give 5 slots.
		int words = 0;											
		File file = new File("./src/pan/runtimeData/post.txt");
		try
		{
			BufferedReader input = new BufferedReader(new FileReader(file));
			try
			{
				String line = null;
				while ((line = input.readLine()) != null)
				{
					for (int count = 0; count < line.length(); count++)
						words++;
				}
			}
			finally
			{
				input.close();
			}

		} catch (IOException e)
		{
			JOptionPane.showMessageDialog(null, "Error, P.O.S.T. data cannot be found");
		}
		// Any slot that no token fills stays null and shows as an empty row in the list.
		String[] texts = new String[words];
		int currentWordPos = 0;
		file = new File("./src/pan/runtimeData/text.txt");
		try
		{
			BufferedReader input = new BufferedReader(new FileReader(file));
			try
			{
				String line = null;
				while ((line = input.readLine()) != null)
				{
					// Tokens go into the array in reading order across all lines, so a list index
					// equals the token's index in text.txt.
					StringTokenizer lineSTR = new StringTokenizer(line," ()[];:,.!?-");
					while(lineSTR.hasMoreTokens())
					{
						String tk = lineSTR.nextToken();
						texts[currentWordPos] = tk;
						currentWordPos++;
					}
				}
			}
			finally
			{
				input.close();
			}

		} catch (IOException e)
		{
			JOptionPane.showMessageDialog(null, "Error, text.txt file cannot be found");
		}
		textList = new JList<>(texts);
		textList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		textList.addListSelectionListener(new ListListener());
		// Shows 25 rows at a time; the scroll pane handles the rest.
		textList.setVisibleRowCount(25);
		scrollPane = new JScrollPane(textList);
		textPanel.add(scrollPane);
	}
	private void buildSelectedTextPanel()
	{
		selectedTextPanel = new JPanel();
		label = new JLabel("your selection: ");
		selectedText = new JTextField(10);
		selectedText.setEditable(false);
		selectedTextPanel.add(label);
		selectedTextPanel.add(selectedText);
		selectedTextPanel.add(button);
	}
	private void buildButtonPanel()
	{
		button = new JButton("DONE");
		button.addActionListener(new ButtonListener());	
	}

	private class ButtonListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// DONE with nothing picked, or with an empty slot picked, records nothing.
			if(textList.getSelectedValue() == null)
				return;
			// Single selection mode means this array holds exactly one value here.
			Object[] selection = textList.getSelectedValues();
			String word = selection[0].toString();
			// wordPosition counts the tokens before the first occurrence of the word; for example,
			// in "The cat sat." picking "sat" gives 2. clausePosition is never changed, so
			// getpostID always reads the first line of post.txt.
			int wordPosition = 0;
			int clausePosition = 0;
			File file = new File("./src/pan/runtimeData/text.txt");
			String tk = null;
			try
			{
				BufferedReader input = new BufferedReader(new FileReader(file));
				try
				{
					String line = null;
					// Reading stops at the line that holds the first occurrence of the word.
					while (!word.equals(tk) && (line = input.readLine()) != null)
					{
						// The token boundaries are the ones of the list the word was picked from.
						StringTokenizer lineTK = new StringTokenizer(line," ()[];:,.!?-");
						// A line with no tokens adds nothing.
						if(!lineTK.hasMoreTokens())
							continue;
						do
						{
							tk = lineTK.nextToken();
							// Only the first occurrence of the word calls getpostID.
							if(tk.equals(word))
								getpostID(clausePosition, wordPosition, word);
							else
								wordPosition++;
						} while(lineTK.hasMoreTokens() && (!tk.equals(word)));
					}
				}
				finally
				{
					input.close();
				}

			} catch (IOException e2)
			{
				JOptionPane.showMessageDialog(null, "there was an error reading text.txt file");
			}
			JOptionPane.showMessageDialog(null, "\"" + word + "\" recorded as critical end-of-clause word\n   re-analyze text for results");
		}
	}
	/**
	 * Gathers the four post.txt characters at overall indices wordPosition-3 through wordPosition,
	 * counting across lines. It also gathers the last four characters of the line at index
	 * clausePosition. The two groups are handed to writePost only when each has exactly four
	 * characters.
	 */
	public static void getpostID(int clausePosition, int wordPosition, String word)
	{
		StringBuilder newPost = new StringBuilder();		
		int overallCount = 0;
		File file = new File("./src/pan/runtimeData/post.txt");
		try
		{
			BufferedReader input = new BufferedReader(new FileReader(file));
			try
			{
				String line = null;
				while ((line = input.readLine()) != null)
				{
					for(int count = 0; count < line.length(); count++)
					{
						// For example, wordPosition 5 collects the characters at indices 2, 3, 4
						// and 5. A wordPosition below 3 collects fewer than four characters.
						if(overallCount == wordPosition-3||overallCount == wordPosition-2||
								overallCount == wordPosition-1||overallCount == wordPosition)
							newPost.append(line.charAt(count));
						overallCount++;
					}
				}
			}
			finally
			{
				input.close();
			}
		} catch (IOException e)
		{
			JOptionPane.showMessageDialog(null, "there was an error building post assembly");
		}
		StringBuilder oldPost = new StringBuilder();
		file = new File("./src/pan/runtimeData/post.txt");
		int currentClause = 0;
		try
		{
			BufferedReader input = new BufferedReader(new FileReader(file));
			try
			{
				String line = null;
				while ((line = input.readLine()) != null)
				{
					if(currentClause == clausePosition)
						oldPost.append(line, line.length()-4, line.length());
					currentClause++;
				}
				
			}
			finally
			{
				input.close();
			}

		} catch (IOException e)
		{	
		}
		// When the word sits too early in the text or post.txt could not be read, the check fails
		// and postID.txt is left as it was.
		if(newPost.length() == 4 && oldPost.length() == 4)
			writePost(newPost, oldPost, word);
	}
	/**
	 * Replaces the whole of postID.txt, since FileWriter is opened without append, with the new
	 * characters on one line and the old ones on the next; write errors are ignored.
	 */
	public static void writePost(StringBuilder newPost, StringBuilder oldPost, String word)		
	{		
		try
		{
			BufferedWriter out = new BufferedWriter(new FileWriter("./src/pan/runtimeData/postID.txt"));
			out.write(newPost + "\n" + oldPost);
			out.close();
		} catch (IOException e)
		{
		}	
	}	
	
	private class ListListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
		// Copies the selection into the read-only field; a cleared selection gives null, which
		// empties the field.
		String selection = (String) textList.getSelectedValue();
		selectedText.setText(selection);
		}
	}
	public static void main(String[] args) 
	{
		new CLAUSEform();
	}
}
