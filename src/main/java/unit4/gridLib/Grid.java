package unit4.gridLib;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class Grid<T> {
	static final String defaultFontName = "Serif";

	/**
	 * One Random instance is shared by every Grid.
	 */
	private static Random rnd = new Random();
	/**
	 * The counter is shared by every Grid and advances only after a successful write, so a failed
	 * save reuses the same name next time.
	 */
	private static int screenShotNum = 1;
	private GKeyboard keyboard;
	private GMouse mouse;
	
	private JComboBox<String> cbSize;
	private double selectedFontSize;
	
	// Grid GUI components
	private JFrame  gridFrame;
	private GridPanel gridPanel;
	
	// Info panel
	private JTextField info;
	private JPanel infoPanel;
	private JMenuBar menuBar;
	
	private boolean isMouseInGrid; // Flag to indicate if mouse is over one of the grid squares.

	/**
	 * Construct a Grid window, using a given matrix - filling it with the 
	 * content of the given matrix. Used toString() method of items to save text
	 */
	public Grid(T[][] mat) {
		// Use the rows/columns constructor to construct a Grid window
		this(mat.length, mat[0].length);
		// Fill the grid with the content of the given matrix
		this.fillAllByMatrix(mat);
	}

	/**
	 * Construct a Grid window, using a given matrix - filling it with the 
	 * content of the given matrix. Used toString() method of items to save text
	 * in given squareSize.
	 */
	public Grid(T[][] mat, int squareSize) {
		// Use the rows/columns/size constructor to construct a Grid window
		this(mat.length, mat[0].length, squareSize);
		// Fill the grid with the content of the given matrix
		fillAllByMatrix(mat);
	}
	
	/**
	 * Construct a 20x20 Grid window.
   */
	public Grid() {
		this(20, 20);
	}

	/**
	 * Construct a Grid window in the requested grid size.
	 * 
	 * @param gridRows
	 *            number of rows in the requested grid (positive integer)
	 * 
	 * @param gridColumns
	 *            number of columns in the requested grid (positive integer)
	 */
	public Grid(int gridRows, int gridColumns) {
		this(gridRows, gridColumns, 30, "");
	}

	/**
	 * Construct a Grid window in the requested grid size and cell size.
	 * 
	 * @param gridRows
	 *            number of rows in the requested grid (positive integer)
	 * 
	 * @param gridColumns
	 *            number of columns in the requested grid (positive integer)
	 * @param squareSize
	 *            Int positive number. Sets the width/height of each square.
	 */
	public Grid(int gridRows, int gridColumns, int squareSize) {
		this(gridRows, gridColumns, squareSize, "");
	}

	/**
	 * Construct a Grid window in the requested grid size, cell size and window
	 * title.
	 * 
	 * @param gridRows
	 *            number of rows in the requested grid (positive integer)
	 * @param gridColumns
	 * @param squareSize
	 *            square width and height in pixels.
	 * @param title
	 *            window title (String or emptyString "" for default title)
	 */
	public Grid(int gridRows, int gridColumns, int squareSize, String title) {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e) {
			System.err.println("Error loading L&F: " + e);
		}

		gridFrame = new JFrame();
		this.setTitle(title);
		
		// Add what to do when window is closing
		gridFrame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Don't do any thing
			}

			// Override windowClosing method to MUST close the grid window when asked
			@Override
			public void windowClosing(WindowEvent e) {
				// close() hides the frame before disposing it, so isOpen() returns false once the
				// user closes the window.
				close();
			}

			// Override windowDeiconified method to do nothing if window is deiconified
			@Override
			public void windowDeiconified(WindowEvent e) {
				// Don't do any thing
			}

			// Override windowIconified method to do nothing if window is iconified
			@Override
			public void windowIconified(WindowEvent e) {
				// Don't do any thing
			}
		});

		// Create the empty grid panel (gridRows x gridColumns)
		if (squareSize < 6) {
			// A squareSize below 6 is raised to 6, so the cell size is never smaller than 6
			// pixels.
			squareSize = 6; // Can't be square smaller than 6px
		}
		gridPanel = new GridPanel(gridRows, gridColumns, squareSize, squareSize);
		gridPanel.setDefaultColor(Color.BLACK);
		gridPanel.setGroutingColor(Color.BLACK);
		gridFrame.getContentPane().add(gridPanel, BorderLayout.CENTER);

		// Add info panel with label to show some useful information
		infoPanel = new JPanel();
		infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.X_AXIS));
		info = new JTextField();
		info.setForeground(Color.BLUE);
		info.setBackground(new Color(230, 230, 230));
		info.setEditable(false);
		info.setFont(new Font(defaultFontName, Font.BOLD, 16));
		infoPanel.add(info);
		infoPanel.setVisible(false);
		gridFrame.getContentPane().add(infoPanel, BorderLayout.SOUTH);
		
		// Add menu panel
		this.menuBar = createMenu();
		gridFrame.setJMenuBar(menuBar);		
		
		//Display the grid window, centered on the screen.
		gridFrame.pack();
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame is centered using the size that pack() computed, so pack must run before the
		// location is set.
		gridFrame.setLocation((screensize.width - gridFrame.getWidth()) / 2,
				(screensize.height - gridFrame.getHeight()) / 2);
		// The window starts hidden; nothing appears until setVisible(true) is called.
		gridFrame.setVisible(false);
		gridFrame.setAlwaysOnTop(true);
		// The grid starts with white squares and empty text.
		clear(); // Clean grid window
		
		// The keyboard and mouse helpers are attached to the panel after it is fully built and
		// cleared.
		keyboard = new GKeyboard(gridPanel);
		mouse = new GMouse(gridPanel);
		gridPanel.grabFocus();
		
		// The flag is set only by enter and exit events on the grid panel, so mouseOnGrid()
		// reports the last such event.
		isMouseInGrid = false;
		// Mouse listener to monitor if mouse is on the grid area to control different actions
		gridPanel.addMouseListener(new MouseAdapter() { 
			@Override
			public void mouseEntered(MouseEvent e) {
				isMouseInGrid = true;
			}
			
			@Override
			public void mouseExited(MouseEvent e) {
				isMouseInGrid = false;
			}
		});
		
		// Window listener to control getting focus
		gridFrame.addWindowListener( new WindowAdapter() {
			@Override
			public void windowActivated(WindowEvent e) {
				super.windowActivated(e);
				// The mouse helper is reset every time the frame becomes the active window.
				mouse.reset();
			}			 
		});
		
	} // --------- End of constructor
	
	/**
	 * Set the status of info bar: true -> visible(on). false -> invisible(off)
	 */
	public void setInfoBarVisible(boolean status) {
		infoPanel.setVisible(status);
		// Lays the bar out now: right-to-left text set at once would otherwise leave it 4 px high.
		gridFrame.validate();
	}

	/**
	 * Set the text in grid info bar.
	 * @param text String to put in info bar text field.
	 */
	public void setInfoBarText(String text) {
		info.setText(text);
	}
	
	/**
	 * Get the info bar text field text.
	 * @return String text in info bar.
	 */
	public String getInfoBarText() {
		return info.getText();
	}
	
	/**
	 * Set grid menu visible: true -> visible (on) ; false -> invisible (off)
	 */
	public void setMenuBarVisible(boolean status) {
		menuBar.setVisible(status);
	}
	
	/**
	 * Fill the entire grid (all squares) with random colors.
	 */
	public void fillAllByRandomColors() {
		gridPanel.fillRandomly();
	}
	
	/**
	 * Fill the grid squares with fillColor according to given percent(int range of 1..100)
	 * @param percentFill % of Squares to set.
	 */
	public void fillPartialByColor(int percentFill, Color fillColor) {
		// Each square is decided on its own, so the filled share only tends toward the percentage.
		double probability = percentFill / 100.;
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				if (Math.random() < probability) { 
					gridPanel.setColor(i,j,fillColor);
				}
			}
		}
	}
	
	/**
	 * Fill all the grid squares with the give color
	 * @param color Color to fill grid squares.
	 */
	public void fillAllByColor(Color color)	{
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				gridPanel.setColor(i,j,color);
			}
		}
	} // --------- End of fillAllByColor method

	/**
	 * Fill the grid with the given text in each square
	 * @param text String to set in each square.
	 */
	public void fillAllByText(String text) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				gridPanel.setSquareText(i, j, text);
			}
		}
	}	
	
	/**
	 * Fill the grid with the give text in each square and give color to each square
	 * @param text String to set in each square.
	 * @param color Color to fill grid squares.
	 */
	public void fillAllByTextAndColor(String text, Color color) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				gridPanel.setColor(i,j,color);
				gridPanel.setSquareText(i, j, text);
			}
		}
	}
	
	/**
	 * Fill all the grid squares with the content (toString()) of an given 2D matrix
	 * @param matrix T[][] 2D array to set grid squares with.
	 */
	public void fillAllByMatrix(T[][] matrix) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				// This loops over the grid's size, not the matrix's. The matrix must be at least
				// getRows() by getColumns(), and a null element is shown as "null".
				gridPanel.setSquareText(i, j, matrix[i][j] + "");
			}
		}
	}	

	/**
	 * Fill all the grid squares with the color out of an given colors 2D squareColor matrix
	 * @param colorMatrix Color[][] 2D array to set grid squares with.
	 */
	public void fillAllByMatrixColors(Color[][] colorMatrix) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				gridPanel.setColor(i,j,colorMatrix[i][j]);
			}
		}
	}

	/**Fill all the grid squares with random numbers in range [low..High]
	 * @param low Int range low value.
	 * @param high Int range high value.
	 */
	public void fillAllByRandomNumbers(int low, int high) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				// Random.nextInt needs a positive bound, so high must be at least low, or an
				// IllegalArgumentException is thrown. A span that overflows int fails the same
				// way. For example, low=1 and high=6 gives nextInt(6)+1, which is in 1..6.
				gridPanel.setSquareText(i, j, "" + (rnd.nextInt(high
						- low + 1) + low));
			}
		}
	} // --------- End of fillAllByRandom method

	/**Fill all the grid squares with random Unicodes characters.
	 * Example usage: Grid.fillAllByRandomUnicodes('\u05D0', '\u05EA');
	 * @param lowUnicode Char low value.
	 * @param highUnicode Char high value.
	 */
	public void fillAllByRandomUnicodes(int lowUnicode, int highUnicode) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				char ch = (char) (rnd.nextInt(highUnicode - lowUnicode + 1) + lowUnicode);
				gridPanel.setSquareText(i, j, ch + "");
			}
		}
	}
	
	/**
	 * Fill all grid squares randomly with items from a given array.
	 * @param arr Object[] to put in grid squares.
	 */
	public void fillAllByArrayRandomly(Object[] arr) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				// An empty array makes nextInt(0) throw IllegalArgumentException. A null item is
				// shown as the text "null".
				Object item = arr[rnd.nextInt(arr.length)];
				gridPanel.setSquareText(i, j, item + "");
			}
		}
	}
	
	/** Fill the given row cells with random integers(int) from range... 
	 * @param row Row number to fill cells in.
	 * @param low Int low value of ragne of numbers
	 * @param high Int high value of ragne of numbers
	 */
	public void fillRowByRandomNumbers(int row, int low, int high) {
		// Every index-checked method closes and disposes the window before throwing, so a bad
		// index ends the display as well as the call.
		String res = checkIndex(row, null);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		for (int j = 0; j < getColumns(); j++) {
			gridPanel.setSquareText(row, j, ""
					+ (rnd.nextInt(high - low + 1) + low));
		}
	}
	
	/** Fill the given column cells with random integers(int) from range... 
	 * @param column Column number to fill cells in.
	 * @param low Int low value of ragne of numbers
	 * @param high Int high value of ragne of numbers
	 */
	public void fillColumnByRandomNumbers(int column, int low, int high) {
		String res = checkIndex(null, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		for (int j = 0; j < getRows(); j++) {
			gridPanel.setSquareText(j, column, "" + (rnd.nextInt(high
					- low + 1) + low));
		}
	}

	/**
	 * Sort the the given grid row in ascending order. Assumes all cells in row are integers.
	 * @param row
	 */
	public void sortRow(int row) {
		String res = checkIndex(row, null);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		// This is a bubble sort with getColumns()-1 passes. Only the text moves; square colors
		// stay where they are. Any cell that is not an int, including an empty cell, makes
		// Integer.parseInt throw NumberFormatException, possibly after some swaps have already
		// been made.
		for (int i = 1; i < getColumns(); i++) {
			for (int j = 0; j < getColumns() - 1; j++) {
				if (Integer.parseInt(getSquareText(row, j)) > Integer.parseInt(getSquareText(row, j + 1))) {
					String tmp = getSquareText(row, j);
					setSquareText(row, j, getSquareText(row, j + 1));
					setSquareText(row, j + 1, tmp);
				}
			}
		}
	}
	
	/**
	 * Sort the the given grid column in ascending order.
	 * Assumes all cells in column are integers.
	 * @param column
	 */
	public void sortColumn(int column) {
		String res = checkIndex(null, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		// This is the same bubble sort as sortRow, run down the column. It has the same
		// integer-only rule and leaves colors in place.
		for (int i = 1; i < getRows(); i++)
			for (int j = 0; j < getRows() - 1; j++)
				if (Integer.parseInt((getSquareText(j, column))) > Integer
					.parseInt(getSquareText(j + 1, column))) {
					String tmp = getSquareText(j, column);
					setSquareText(j, column, getSquareText(j + 1, column));
					setSquareText(j + 1, column, tmp);
				}
	}	
	
	/**
	 * Set the color of the square in the given row-column.
	 *
	 * @param row
	 *            index starting from 0
	 * @param column
	 *            index starting from 0
	 * 
	 * @param color
	 *            Color to set in the corresponding square.
	 */
	public void setSquareColor(int row, int column, Color color) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		gridPanel.setColor(row, column, color);
	}

	/**
	 * Get the color of the given square in the given row and an column number.
	 * 
	 * @param row
	 * @param column
	 * @return Color object of the given square color.
	 */
	public Color getSquareColor(int row, int column) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		return gridPanel.getColor(row, column);
	}

	/**
	 * Display the given text in the square of the given row and column.
	 * @param row
	 * @param column
	 * @param value String value to put in square.
	 */
	public void setSquareText(int row, int column, String value) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		gridPanel.setSquareText(row, column, value);
	}
	
	/**
	 * Display the given int number in the square of the given row and column.
	 * @param value Int value to put in square.
	 */
	public void setSquareText(int row, int column, int value) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		gridPanel.setSquareText(row, column, String.valueOf(value));
	}
	
	/**
	 * Display the given char in the square of the given row and column.
	 * @param value Char value to put in square.
	 */
	public void setSquareText(int row, int column, char value) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		gridPanel.setSquareText(row, column, String.valueOf(value));
	}
	
	/**
	 * Display the given double in the square of the given row and column.
	 * @param value Double value to put in square.
	 */
	public void setSquareText(int row, int column, double value) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		gridPanel.setSquareText(row, column, String.valueOf(value));
	}

	/**
	 * Display the given Boolean in the square of the given row and column.
	 * @param value Boolean value to put in square.
	 */
	public void setSquareText(int row, int column, boolean value) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		gridPanel.setSquareText(row, column, String.valueOf(value));
	}	

	/**
	 * Return the text of the given row & column square
	 * @param row
	 * @param column
	 * @return text of the square.
	 */
	public String getSquareText(int row, int column) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		return gridPanel.getSquareText(row, column);
	}
	
	/**
	 * Get number (int) from cell in [row,column]
	 * @param row
	 * @param column
	 * @return integer value of cell's content.
	 */	
	public int getSquareAsInt(int row, int column) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		// Text that is not an int throws NumberFormatException; the window stays open in that
		// case.
		return Integer.parseInt(gridPanel.getSquareText(row, column));
	}	
	
	/**
	 * Get char from cell in [row,column]
	 * @param row
	 * @param column
	 * @return first char of cell's content.
	 */	
	public char getSquareAsChar(int row, int column) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		// An empty square makes charAt(0) throw StringIndexOutOfBoundsException.
		return gridPanel.getSquareText(row, column).charAt(0);
	}	
	
	/**
	 * Get number (double) from cell in [row,column]
	 * @param row
	 * @param column
	 * @return double value of cell's content.
	 */	
	public double getSquareAsDouble(int row, int column) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		return Double.parseDouble(gridPanel.getSquareText(row, column));
	}	
	
	/**
	 * Get boolean from cell in [row,column]
	 * @param row
	 * @param column
	 * @return boolean value of cell's content.
	 */	
	public boolean getSquareAsBoolean(int row, int column) {
		String res = checkIndex(row, column);
		if (res != null) {
			close();
			throw new IndexOutOfBoundsException(res);
		}
		// Boolean.parseBoolean never throws. It returns true only for "true" in any letter case,
		// and any other text returns false.
		return Boolean.parseBoolean(gridPanel.getSquareText(row, column));
	}	

	/**
	 * Generate a random integer in the range[0..num of grid rows) 
	 * @return int representing a random row number 
	 */
	public int getRandomRow() {
		// This needs at least one row, or nextInt throws IllegalArgumentException.
		return rnd.nextInt(getRows());
	}
	
	/**
	 * Generate a random integer in the range[0..num of grid columns) 
	 * @return int representing a random column number 
	 */
	public int getRandomColumn() {
		return rnd.nextInt(getColumns());
	}
	
	/**
	 * Clear grid window (clear the view) 
	 * @param color Color to clean the grid with.
	 */
	public void clear(Color color) {
		for (int i = 0; i < getRows(); i++) {
			for (int j = 0; j < getColumns(); j++) {
				gridPanel.setColor(i, j, color);
				// Clearing also empties every square's text, not only its color.
				gridPanel.setSquareText(i, j, "");
			}
		}
	} // --------- End of clear method

	/**
	 * Clear grid window (clear the view). 
	 */
	public void clear() {
		this.clear(Color.WHITE);
	}
	
	/** Get how many rows there are in the grid?
   * @return number of rows in the grid
   */	
	public int getRows() {
		return gridPanel.getRowCount();
	} // ----- End getRows
	
	/** Get how many columns there are in the grid?
	 * @return number of columns in the grid
	 */	
	public int getColumns() {
		return gridPanel.getColumnCount();
	} // ----- End getColumns	

	/**
	 * Deliberately delay program. In milliseconds.
	 * @param mils Long, the time to delay in milliseconds.
	 */
	public static void delay(long mils) {
		try {
			// An interrupt or a negative duration is caught and only printed. A caught
			// InterruptedException also clears the thread's interrupt status.
			Thread.sleep(mils);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 
	 * Close the grid window. 
	 */
	public void close() {
		gridFrame.setVisible(false);
		gridFrame.dispose();
	}

	/** 
	 * Check if the grid window is opened
	 * @return true if open
	 */
	public boolean isOpen() {
	  // Each call refreshes the mouse and keyboard status before reporting visibility, so a loop
	  // that tests isOpen() also updates input state on every pass.
	  mouseCheckStatus(); // mouse status
    keyboardCheckStatus(); // key board status
		return gridFrame.isVisible();
	}
	
	/**
	 * Change the visibility of the window
	 * @param status true -> means make the window visible.
	 */
	public void setVisible(boolean status) {
		gridFrame.setVisible(status);
	}	
	
	/**
	 * Set a title string in grid window title bar.
	 * @param title String to put in window title bar.
	 */
	public void setTitle(String title) {
		if (title == null || title.equals("")) {
			// A null or empty title shows only the default title text; any other title is shown
			// before that default text.
			gridFrame.setTitle("גריד");
		} else {
			gridFrame.setTitle(title + " - גריד");
		}
	}
	
	/**
	 * Sets whether this Grid windows can be resized by user.
	 * @param status true -> window can be resized by user.
	 */
	public void setResize(boolean status) {
		gridFrame.setResizable(status);
	}	
	
	/**
	 * Fill in grids maze, according to block color and empty color specified.
	 * @param blockColor Color to set maze wall.
	 * @param emptyColor Color to set maze pass.
	 */
	public void fillRandomMaze(Color blockColor, Color emptyColor) {
		int[][] maze = new MazeGenerator().genMaze(getRows(),getColumns());
		// The grid is cleared to the pass color first, so only cells where the maze value is
		// nonzero become walls.
		clear(emptyColor);
		for (int i = 0; i < maze.length; i++)
			for (int j = 0; j < maze[0].length; j++)
				if (maze[i][j] != 0) {
					setSquareColor(i,j,blockColor);
				}
	}
	
	/** Sets the color of this square Grid to be a standard classic chessboard.
	 * @param dark Color of the first square in grid.
	 * @param bright Color of the second square in grid.
	 */
	public void fillChessBoardColors(Color dark, Color bright) {
		Color color = dark;
		for (int i = 0; i < getRows(); i++) {
			for (int j=0; j < getColumns(); j++) {
				setSquareColor(i,j,color);
				if (color == dark) {
					color = bright;
				} else {
					color = dark;
				}
			}
			// With an even column count the alternation ends a row on the color the row started
			// with, so it is flipped once more and the next row starts on the other color. For
			// example, 4 columns give dark, bright, dark, bright and leave "dark", which is then
			// flipped to bright. With 3 columns the row ends dark, bright, dark and leaves
			// "bright", which is already the other color, so no flip is needed.
			if (getColumns()%2 == 0) {
				if (color == dark) {
					color = bright;
				} else {
					color = dark;
				}				
			}
		}
	}	
	
	/** Check if the given square number is exist in grid
   * @param row number (>=0)
   * @param col number (>=0)
   */	
	public boolean isSquareInGrid(int row, int col) {
		return ((row >= 0) && (row < this.getRows())) && ((col >= 0) && (col < this.getColumns()));
	} // ----- End isSquareInGrid
	
	/**
	 * Set the color of grouting lines surrounding grid squares.
	 * @param color Color of grouting lines
	 */
	public void setLinesColor(Color color) {
		gridPanel.setGroutingColor(color);
	}

	/**
	 * If true colored every square in the grid with Shaded of the current color to look 3D. Otherwise, use square originally color.
	 * @param status true -> make squares look 3D, by shade, false -> use non-3D squares.
	 */	
	public void set3DSquares(boolean status) {
		gridPanel.setFlatSquares(!status);
	}
	
	/**
	 * Set the text color of grid squares.
	 * @param fontColor Color to set grid squares text.
	 */
	public void setFontColor(Color fontColor) {
		gridPanel.setTextFontColor(fontColor);
	}
	
	/**
	 * Set the factor by which font size of grid squares is increased.
	 * @param sizeFactor double factor to increase font of each grid square text.
	 */
	public void setFontSizeFactor(double sizeFactor) {
		gridPanel.setFontSize(sizeFactor);
	}	
	
	/** 
	 * Return true if the given keyboard key is currently down.
	 * @param keyCode int - key code.
	 * @return boolean True if the keyboard key is down.
	 */
	public boolean keyboardDown(int keyCode) {
		return keyboard.keyDown(keyCode);
	}
	
	/** 
	 * Return true if the given keyboard key is pressed exactly once.
	 * @param keyCode int - key code.
	 * @return boolean True if keyboard key is pressed exactly once.
	 */
	public boolean keyboardDownOnce(int keyCode) {
		return keyboard.keyDownOnce(keyCode);
	}
	
	/**
	 * Check the keyboard status.
	 */
	private void keyboardCheckStatus() {
		keyboard.checkKeyboardStatus();
	}

	/**
	 * Check the mouse status.
	 */
	private void mouseCheckStatus() {
		mouse.checkMouseStatus();
	}	
	
	/**
	 * Returns the row of the last mouse position in this Grid window.
	 * @return return the row number of the last mouse position on square.
	 */
	public int mouseSquareRow() {
		return gridPanel.yCoordToRowNumber(mouse.getY());
	}

	/**
	 * Returns the column of the last mouse position in this Grid window.
	 * @return return the column number of the last mouse position on square.
	 */
	public int mouseSquareCol() {
		return gridPanel.xCoordToColumnNumber(mouse.getX());
	}	
	
	/** 
	 * Return true if the given mouse button has been pressed exactly once.
	 * @param btnCode mouse button code.
	 * @return boolean True if mouse button has been pressed exactly once.
	 */
	public boolean mouseDownOnce(int btnCode) {
		return mouse.buttonDownOnce(btnCode);
	}
	
	/** 
	 * Return true if the given mouse button is currently down.
	 * @param btnCode mouse button code.
	 * @return boolean True if the mouse button is currently down.
	 */
	public boolean mouseDown(int btnCode) {
		return mouse.buttonDown(btnCode);
	}
	
	/** 
	 * Return true if mouse pointer is currently on one of the grid square(s), false otherwise.
	 * @return boolean True if the mouse pointer is currently on one of the grid square(s).
	 */
	public boolean mouseOnGrid() {
		return isMouseInGrid;
	}
	
	/**
	 * Shows an Hebrew message dialog with the given message string.
	 * @param msg String to view in Hebrew message dialog.
	 */
	public void showMessageDialog(String msg) {
		// Newlines become <br> inside an HTML wrapper so that the JLabel shows several lines. Any
		// HTML in msg is rendered as HTML, and a null msg throws NullPointerException.
		String msgAsHtml = "<html>" + msg.replace("\n", "<br>") + "</html>";
		String title = "Grid Message Dialog";
		
		JLabel lbl = new JLabel();
		lbl.setFont(new Font(defaultFontName, Font.BOLD, 17));
	  lbl.setForeground(Color.BLACK);
		lbl.setText(msgAsHtml);

		JOptionPane.showMessageDialog(gridFrame, lbl, title, JOptionPane.PLAIN_MESSAGE, null);
		mouse.releaseButtons();
	}
	
	/**
	 * Shows a modal dialog asking Yes or No question. The dialog is shown again
	 * until the user answers Yes or No.
	 * @param msg Message to show in the dialog window
	 * @return true on "Yes"  and false on "No".
	 */
	public boolean showQuestionDialog(String msg) {
		String msgAsHtml = "<html>" + msg.replace("\n", "<br>") + "</html>";
		JLabel lbl = new JLabel();
		lbl.setFont(new Font(defaultFontName, Font.BOLD, 17));
	  lbl.setForeground(Color.BLACK);
		lbl.setText(msgAsHtml);
      
	  // Disable closing the dialog with the "ESCAPE" key
    Object[] mapping = {"ESCAPE", "none"};
    // This puts a global UIManager entry, so it also applies to option panes created later in the
    // program. It maps ESCAPE to "none" so the key does not dismiss the dialog.
    UIManager.put("OptionPane.windowBindings", mapping);        
	  
	  int dialogResult = JOptionPane.CLOSED_OPTION;
	  // Closing the dialog from its title bar gives CLOSED_OPTION and makes it reappear. Only Yes
	  // or No ends the loop.
	  do {
	  	dialogResult = JOptionPane.showConfirmDialog(gridFrame, lbl, "Grid Question Dialog", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE, null);
	  } while (dialogResult == JOptionPane.CLOSED_OPTION);

		mouse.releaseButtons();
	  return dialogResult == JOptionPane.YES_OPTION;
	}	

	
  public void setFont(Font font) {
  	this.gridPanel.gridFont = font;
  }
  
	/**
	 * Create guy friendly menu.
	 * @return Menu Object.
	 */ 
  private JMenuBar createMenu() {
  	JMenuBar menuBar;
    JMenu helpMenu;
    JMenuItem menuItem;
    JLabel lbl;
    //Create the menu bar.
    menuBar = new JMenuBar();
    // BiDi content
  	menuBar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

    lbl  = new JLabel(" הגדל גופן פי: ");
    menuBar.add(lbl);

    String[] fontSizes = { "0.2", "0.4", "0.6", "0.8", "1", "1.2", "1.4","1.6","1.8", "2" };
    cbSize = new JComboBox<String>(fontSizes);
    cbSize.setMaximumSize(new Dimension(50,21));
    cbSize.setEditable(true);
    // "1" is one of the listed sizes, so the combo box opens at a factor of 1.
    cbSize.setSelectedItem("1");
    cbSize.setEditable(false);
    cbSize.setFocusable(false);
    // BiDi content
  	cbSize.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
  	// Listener add
  	ActionListener sizeListener = new ActionListener() {
		  public void actionPerformed(ActionEvent e) {
		    // The field is reset to 1.0 before parsing. If parsing fails, the method returns
		    // without calling setFontSize, so the panel keeps its previous size while this field
		    // reads 1.0.
		    selectedFontSize = 1.0;
		    try{
		      String text = cbSize.getSelectedItem().toString();
		      selectedFontSize = Double.parseDouble(text);
		    } catch (NumberFormatException ex) {
		    	return;
		    }
	      gridPanel.setFontSize(selectedFontSize);
		  } // End of actionPerformed
		}; // End of the object-listener
    cbSize.addActionListener(sizeListener);
    menuBar.add(cbSize);
    // end of fonts size slider
    
    // Set menu to be on the left side
    menuBar.add(Box.createHorizontalGlue());
    
    //Build the first menu.
    // Help Menu button
    helpMenu = new JMenu("אודות");
  	helpMenu.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    helpMenu.setFont(new Font(helpMenu.getFont().getFamily(), Font.BOLD, helpMenu.getFont().getSize()-1));

    /// a group of JMenuItems
    menuItem = new JMenuItem("הסבר");
    menuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    menuItem.setFont(new Font(menuItem.getFont().getFamily(), Font.PLAIN, menuItem.getFont().getSize()-1));
    menuItem.addActionListener(new ActionListener(){
    	public void actionPerformed(ActionEvent e) {
       	String[] explain = { "הסבר", "\n",
       												"הגריד מדמה מערך דו-ממדי גרפי." };   	
       	showHebrewMessageDialog(gridFrame, explain, "גריד", JOptionPane.INFORMATION_MESSAGE);
      }     
    });
    
    helpMenu.add(menuItem);
  
    menuItem = new JMenuItem("זכויות יוצרים");
    menuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
    menuItem.setFont(new Font(menuItem.getFont().getFamily(), Font.PLAIN, menuItem.getFont().getSize()-1));
    menuItem.addActionListener(new ActionListener(){
    	public void actionPerformed(ActionEvent e){
       	String[] about = { "זכויות יוצרים", "\n",      															
      													"מכון הדגמה 2007.",
      													"צוות הפיתוח: פרופ' ישראל ישראלי, שרה כהן, דנה לוי, משה דוד, רון לוי, גיל נחום ועמית טל." , "\n", 
      													"תכנות: משה דוד."};
       	showHebrewMessageDialog(gridFrame, about, "גריד",JOptionPane.INFORMATION_MESSAGE);
       }  
    });	    	
    
    helpMenu.add(menuItem);
    menuBar.add(helpMenu, Float.valueOf(0.0F));
    return menuBar;
  }	// End of createMenu
  
	/**
   * Static Helper: shows hebrew message dialogs
   * @param cmp - GUI Component (JPanel, Jframe or none)
   * @param msg - message to show
   * @param title - dialog title bar
   * @param msgType - message type, information etc.
   */
  private static void showHebrewMessageDialog(Component cmp, String[] msg, String title, int msgType) {
		// There is one row per message entry, and a "\n" entry gives a row that looks blank. The
		// first row is bold and all rows are right-aligned.
		JPanel area = new JPanel(new GridLayout(msg.length, 1));
		JLabel[] labels = new JLabel[msg.length];
		for (int i = 0; i < msg.length; i++){
		 labels[i] = new JLabel(msg[i]);
		 area.add(labels[i]);
		 labels[i].setHorizontalAlignment(SwingConstants.RIGHT);
		 if (i == 0) { // first row is bold face
			 labels[i].setFont(new Font(labels[i].getFont().getFamily(), Font.BOLD, labels[i].getFont().getSize()));
		 } else {
			 labels[i].setFont(new Font(labels[i].getFont().getFamily(), Font.PLAIN, labels[i].getFont().getSize()));
		 }
		}
		JOptionPane.showMessageDialog(cmp, area, title, msgType);
  }
  
  /**
   * Save the current content of the grid display window into a PNG image file.
   * @param url optional file location to save the image to.
   */
  public void saveScreenShot(URL... url) {
  	String errMsg = "Grid.java saveScreenShot() Problem: ";
    
    Robot rob = null;
    try {
    	rob = new Robot();
    } catch(Exception ex) {
    	System.out.println(errMsg + ex.toString());
    	return;
    }
    // The capture copies the screen area under the frame's bounds, so any window covering it is
    // captured too.
    BufferedImage im = rob.createScreenCapture(gridFrame.getBounds());
                
    String fileType = "png";
    String fileName = "GridScreenShot" + screenShotNum + ".png"; 
    
    File outputFile = null;  
    if (url == null || url.length == 0) { // no url given
    	outputFile = new File(fileName);
    } else { // use url as the output file
    	try {
    	 // Only the first argument is used. A URL whose form is not accepted by File(URI) makes
    	 // the constructor throw, and the error is only printed.
    	 outputFile = new File(new URI(url[0].toString()));
      } catch (Exception e) {
      	System.out.println(errMsg);
      	e.printStackTrace();
      }
    }
    try {
    	ImageIO.write(im, fileType, outputFile) ;
    	JOptionPane.showMessageDialog(gridFrame, "<html>Grid screen shot saved as [ " + outputFile.getPath() + " ]</html>", "Grid Screen Shot", JOptionPane.PLAIN_MESSAGE);
    	screenShotNum++;
    } catch(Exception ex) {
    	System.out.println(errMsg);
    	ex.printStackTrace();
    }         
  } // -------------- End of saveScreenShot method
	  
	/** 
	 * Check ~i,j on the Grid exists
	 * @param row Int row number.
	 * @param column Int column number.
	 * @return error message, or null if the given indexes exist.
	 */
	private String checkIndex(Integer row, Integer column) {
		// Row and column are boxed so that null skips that axis; the row-only and column-only
		// callers rely on this. When both are out of range, both messages are appended. A null
		// return means every given index is inside the grid.
		boolean isError = false;
		String message = "from unit4.gridLib.Grid class.\n";
		
		String rowError = ">>> Error: row=" + row + " NOT EXISTS on the grid!\n";
		String columnError = ">>> Error: column=" + column + " NOT EXISTS on the grid!\n";
		
		if (row != null) {
			// Row checking
			if (row < 0 || row > (getRows() - 1)) {
				isError = true;
			  message += rowError;
			}	  
		}
		
		if (column != null) {
			// Column checking
			if ( column < 0 || column > (getColumns() - 1)) {
				isError = true;
			  message += columnError;
			}
		}
		
		
		return isError ? message : null;
	}
	
} // ------------ End of Grid class
