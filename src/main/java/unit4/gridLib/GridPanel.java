/*
 * Stores a color and a text for each square of a rows-by-columns grid and paints them scaled to
 * the panel's current size. Setters write the arrays and ask for a repaint. paintComponent fills
 * the whole panel with the grouting color and draws each square on top of it, leaving 1-pixel
 * lines. Converting a pixel to a square uses the same square size as painting, so clicks map to
 * what is drawn.
 */
package unit4.gridLib;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.JPanel;

/**
 * The squares of a Grid window: a color and a text for every square, with 1-pixel grouting
 * lines around them. The squares share the panel's size, so they stretch when the window
 * is resized.
 */
class GridPanel extends JPanel {

	/**
	 * The font of the squares' text. Grid.setFont replaces it; its size follows the squares.
	 */
	Font gridFont = new Font(Grid.defaultFontName, Font.BOLD, 12);

	private static Random rnd = new Random();
	private Color[][] colors;
	private String[][] texts;
	private Color defaultColor = Color.BLACK; // drawn for a square whose color is null
	private Color groutingColor = Color.BLACK;
	private Color textColor = Color.BLACK;
	private double fontSizeFactor = 1.0;
	private boolean flatSquares = true;

	/**
	 * creates the panel with its preferred size fitting the squares and the lines between them.
	 */
	public GridPanel(int rows, int columns, int squareWidth, int squareHeight) {
		colors = new Color[rows][columns];
		texts = new String[rows][columns];
		// Each square takes its size plus one line, and one more line closes the far edge. For
		// example, 21 columns of 25 pixels give 21 * 26 + 1 = 547 pixels.
		setPreferredSize(new Dimension(columns * (squareWidth + 1) + 1, rows * (squareHeight + 1) + 1));
		// Focusable, so that the keyboard listener gets the keys; a click takes the focus back.
		setFocusable(true);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				requestFocusInWindow();
			}
		});
	}

	public int getRowCount() {
		return colors.length;
	}

	public int getColumnCount() {
		return colors[0].length;
	}

	public void setColor(int row, int column, Color color) {
		colors[row][column] = color;
		repaint();
	}

	public Color getColor(int row, int column) {
		return colors[row][column];
	}

	public void setSquareText(int row, int column, String text) {
		texts[row][column] = text;
		repaint();
	}

	public String getSquareText(int row, int column) {
		return texts[row][column];
	}

	/**
	 * gives every square a random color.
	 */
	public void fillRandomly() {
		for (int i = 0; i < getRowCount(); i++) {
			for (int j = 0; j < getColumnCount(); j++) {
				// Each channel is drawn from 0..255, and the new colors are opaque.
				colors[i][j] = new Color(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
			}
		}
		repaint();
	}

	public void setDefaultColor(Color color) {
		defaultColor = color;
		repaint();
	}

	public void setGroutingColor(Color color) {
		groutingColor = color;
		repaint();
	}

	public void setTextFontColor(Color color) {
		textColor = color;
		repaint();
	}

	/**
	 * @param factor the text size relative to the square's height (1 is half its height).
	 */
	public void setFontSize(double factor) {
		fontSizeFactor = factor;
		repaint();
	}

	/**
	 * @param flat true for flat squares, false for squares shaded to look raised (3D).
	 */
	public void setFlatSquares(boolean flat) {
		flatSquares = flat;
		repaint();
	}

	/**
	 * @return the column of the square under the given x pixel, -1 outside the squares.
	 * A line belongs to the square to its right.
	 */
	public int xCoordToColumnNumber(int x) {
		// With squares 25 wide, pixels 27..51 are column 1, and the line at 26 before them also
		// gives 26 / 26 = 1.
		int column = x / (squareWidth() + 1);
		// Negative x is tested separately because integer division rounds toward zero: x = -5
		// would give column 0.
		return (x < 0 || column >= getColumnCount()) ? -1 : column;
	}

	/**
	 * @return the row of the square under the given y pixel, -1 outside the squares.
	 * A line belongs to the square below it.
	 */
	public int yCoordToRowNumber(int y) {
		int row = y / (squareHeight() + 1);
		return (y < 0 || row >= getRowCount()) ? -1 : row;
	}

	private int squareWidth() {
		// The inverse of the preferred-size formula: take the width minus the closing line, share
		// it among the columns, and subtract each square's line. For example, width 547 and 21
		// columns give 546 / 21 - 1 = 25. The floor of 1 keeps the converters' divisor above zero.
		return Math.max(1, (getWidth() - 1) / getColumnCount() - 1);
	}

	private int squareHeight() {
		return Math.max(1, (getHeight() - 1) / getRowCount() - 1);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		int w = squareWidth();
		int h = squareHeight();
		// The lines are what is left between the squares.
		g2d.setColor(groutingColor);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		// The font size is half the square's height times the factor, so h = 25 and factor 1 give
		// 12.5 points.
		g2d.setFont(gridFont.deriveFont((float) (h * fontSizeFactor / 2)));
		FontMetrics fm = g2d.getFontMetrics();
		for (int i = 0; i < getRowCount(); i++) {
			for (int j = 0; j < getColumnCount(); j++) {
				// Each square's origin skips the first line plus one line per earlier square,
				// which matches the division in the converters.
				int x = 1 + j * (w + 1);
				int y = 1 + i * (h + 1);
				// A square never colored (null) is drawn in defaultColor, so setDefaultColor
				// changes every unset square at once.
				Color color = (colors[i][j] == null) ? defaultColor : colors[i][j];
				if (flatSquares) {
					g2d.setColor(color);
					g2d.fillRect(x, y, w, h);
				} else {
					// Light at the top left, dark at the bottom right, with a raised edge.
					g2d.setPaint(new GradientPaint(x, y, color.brighter(), x + w, y + h, color.darker()));
					g2d.fillRect(x, y, w, h);
					g2d.setColor(color);
					g2d.draw3DRect(x, y, w - 1, h - 1, true);
				}
				String text = texts[i][j];
				if (text != null && !text.isEmpty()) {
					g2d.setColor(textColor);
					// Centers the text: horizontally by its width, and vertically by placing the
					// font's full height mid-square and then moving down by the ascent to reach
					// the baseline.
					g2d.drawString(text, x + (w - fm.stringWidth(text)) / 2,
							y + (h - fm.getHeight()) / 2 + fm.getAscent());
				}
			}
		}
	}
}
