package unit4.canvasLib;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Rectangle represents a rectangle on a canvas. It can be empty or filled with a
 * specified color, it can be moved and it disappear from the canvas.
 *
 *
 */
public class Rectangle extends BasicShape {
    private int height;
    private int width;
    private Point topLeftPos;
    private int thickness;
    private Color fillColor; // the color in which to fill this Rectangle object, or null if it is empty.

    /**
     * constructor for a Rectangle object. the color of the rectangle will be as the
     * fill color.
     *
     * @param canvas
     *            the canvas in which to draw the rectangle.
     * @param x
     *            the x coordinate of the rectangle top left corner.
     * @param y
     *            the y coordinate of the rectangle top left corner.
     * @param width
     *            the rectangle width.
     * @param height
     *            the rectangle height.
     * @param color
     *            the color to fill the rectangle with.
     */
    public Rectangle(Canvas canvas, int x, int y, int width, int height, Color color) {
        super(canvas, color);
        // Width and height are stored without any range check.
        this.height = height;
        this.width = width;
        topLeftPos = new Point(x, y);
        // Fill and outline start in the same colour, so only the filled area is drawn.
        fillColor = color;
        thickness = 1;
        updateCanvas();
    }

    public void setWidth(int width) {
        this.width = width;
        updateCanvas();
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
        updateCanvas();
    }

    public int getHeight() {
        return this.height;
    }

    public int getXLocation() {
        return topLeftPos.x;
    }

    public int getYLocation() {
        return topLeftPos.y;
    }

    @Override
    protected void draw(Graphics2D g2d) {
        if (isVisible()) {
            g2d.setColor(getColor());
            // The stroke is centered on the edge, so a thick outline extends half its width
            // outside the rectangle.
            g2d.setStroke(new BasicStroke(thickness));
            if (fillColor != null) {
                g2d.setColor(fillColor);
                // fillRect covers width by height pixels, while drawRect spans width+1 by
                // height+1. For a 10 by 5 rectangle at (0,0), the fill ends at x 9 and the outline
                // at x 10.
                g2d.fillRect(topLeftPos.x, topLeftPos.y, width, height);
                // The outline is drawn over the fill only when its colour differs.
                if (!fillColor.equals(getColor())) {
                    g2d.setColor(getColor());
                    g2d.drawRect(topLeftPos.x, topLeftPos.y, width, height);
                }
            } else {
                g2d.drawRect(topLeftPos.x, topLeftPos.y, width, height);
            }
        }
    }

    public void moveTo(int x, int y) {
        topLeftPos.setLocation(x, y);
        updateCanvas();
    }

    @Override
    public void moveBy(int dx, int dy) {
        topLeftPos.translate(dx, dy);
        updateCanvas();
    }

    public void setThickness(int thickness) {
        // A negative thickness becomes 1, but 0 is kept.
        if (thickness < 0) {
            this.thickness = 1;
        } else {
            this.thickness = thickness;
        }
        updateCanvas();
    }

    public int getThickness() {
        return this.thickness;
    }

    public void empty() {
        // A null fill colour makes draw paint only the outline.
        fillColor = null;
        updateCanvas();
    }

    public void fill(Color colorToFill) {
        fillColor = colorToFill;
        updateCanvas();
    }

    public Color getFillColor() {
        return fillColor;
    }
}
