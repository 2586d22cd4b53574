package unit4.canvasLib;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Triangle represents an isosceles triangle on a canvas. It can be empty or
 * filled with a specified color, it can be moved and it disappear from the
 * canvas.
 *
 *
 */
public class Triangle extends BasicShape {
    private int width, height;
    private Point apexPos;
    private int thickness;
    private Color fillColor; // the color in which to fill this Triangle object, or null if it is empty.

    /**
     * constructor for a Triangle object. the color of the Triangle will be as the
     * fill color.
     *
     * @param canvas
     *            the canvas in which to draw the Triangle.
     * @param x
     *            the x coordinate of the Triangle base middle point.
     * @param y
     *            the y coordinate of the Triangle top point.
     * @param width
     *            the base size of the triangle.
     * @param height
     *            the height of the triangle.
     * @param color
     *            the color to fill the trianlge with.
     */
    public Triangle(Canvas canvas, int x, int y, int width, int height, Color color) {
        super(canvas, color);
        this.height = height;
        this.width = width;
        fillColor = color;
        thickness = 1;
        // The base is centered under the apex.
        apexPos = new Point(x, y);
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
        return apexPos.x;
    }

    public int getYLocation() {
        return apexPos.y;
    }

    @Override
    protected void draw(Graphics2D g2d) {
        if (isVisible()) {
            // The vertices are the apex, then the right and left base corners at the apex's y plus
            // height. Apex (100,50), width 40, height 30 gives (100,50), (120,80), (80,80).
            // Integer division drops an odd pixel, so width 41 gives a 40-pixel base.
            int[] Xpoints = {apexPos.x, apexPos.x + (width / 2), apexPos.x - (width / 2)};
            int[] Ypoints = {apexPos.y, apexPos.y + height, apexPos.y + height};

            g2d.setColor(getColor());
            g2d.setStroke(new BasicStroke(thickness));
            if (fillColor != null) {
                g2d.setColor(fillColor);
                g2d.fillPolygon(Xpoints, Ypoints, 3);
                // The outline is drawn over the fill only when its colour differs from the fill.
                if (!fillColor.equals(getColor())) {
                    g2d.setColor(getColor());
                    g2d.drawPolygon(Xpoints, Ypoints, 3);
                }
            } else {
                g2d.drawPolygon(Xpoints, Ypoints, 3);
            }
        }

    }

    public void moveTo(int x, int y) {
        apexPos.setLocation(x, y);
        updateCanvas();
    }

    @Override
    public void moveBy(int dx, int dy) {
        apexPos.translate(dx, dy);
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
