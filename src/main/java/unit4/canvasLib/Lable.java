/*
 * Lable draws a text string whose baseline starts at a stored point, in a font that is rebuilt
 * whenever its size, name or style changes. Each setter and move changes the state and then calls
 * updateCanvas, so the canvas panel repaints it. The panel calls draw on every paint, but draw
 * paints only while the label is visible.
 */
package unit4.canvasLib;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Lable represents a text label on a canvas. Its text and font can be changed,
 * it can be moved and it disappear from the canvas.
 *
 *
 */
public class Lable extends BasicShape {
    private String text;
    private Font font;
    private Point baselinePos;

    public Lable(Canvas board, int x, int y, String text, Color color) {
        super(board, color);
        baselinePos = new Point(x, y);
        this.text = text;
        // The label starts as plain 12-point Arial.
        font = new Font("Arial", Font.PLAIN, 12);
        // The label is not yet in the panel's list, so this call adds it at the end, drawn above
        // earlier shapes.
        updateCanvas();
    }

    public void setText(String text) {
        this.text = text;
        updateCanvas();
    }

    public String getText() {
        return this.text;
    }

    public void setFontSize(int fontSize) {
        font = new Font(getFontName(), font.getStyle(), fontSize);
        updateCanvas();
    }

    public int getFontSize() {
        return font.getSize();
    }

    public void setFontName(String fontName) {
        font = new Font(fontName, font.getStyle(), font.getSize());
        updateCanvas();
    }

    public void setFontStyle(int fontStyle) {
        font = new Font(font.getFamily(), fontStyle, font.getSize());
        updateCanvas();
    }

    public int getFontStyle(int fontStyle) {
        return font.getStyle();
    }

    public String getFontName() {
        return font.getFontName();
    }

    @Override
    protected void draw(Graphics2D g2d) {
        if (isVisible()) {
            g2d.setFont(font);
            g2d.setColor(getColor());
            g2d.setStroke(new BasicStroke(3));
            // The y coordinate is the text baseline, so most glyphs lie above it.
            g2d.drawString(text, baselinePos.x, baselinePos.y);
        }
    }

    public void moveTo(int x, int y) {
        baselinePos.setLocation(x, y);
        updateCanvas();
    }

    @Override
    public void moveBy(int dx, int dy) {
        // Both coordinates shift together: a label at (10,20) after moveBy(5,-3) is at (15,17).
        baselinePos.translate(dx, dy);
        updateCanvas();
    }

    public int getXLocation() {
        return baselinePos.x;
    }

    public int getYLocation() {
        return baselinePos.y;
    }
}
