package unit4.canvasLib;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Circle represents a circle on a canvas. It can be empty or filled with a
 * specified color, it can be moved and it disappear from the canvas.
 *
 *
 */
public class Circle extends BasicShape {
    private int radius; // the radius of this Circle.
    private Point centerPos; // the position of the center point of this Circle.
    private int thickness; // the thickness of the borders line to be drawn.
    private Color fillColor; // the color in which to fill this Circle object, or null if it is empty.

    /**
     * constructor for a Circle object. the color of the circle will be as the fill
     * color.
     *
     * @param canvas
     *            the canvas in which to draw the circle.
     * @param x
     *            the x coordinate of the circle center.
     * @param y
     *            the y coordinate of the circle center.
     * @param radius
     *            the size of the circle.
     * @param color
     *            the color to fill the circle with.
     */
    public Circle(Canvas canvas, int x, int y, int radius, Color color) {
        super(canvas, color);
        centerPos = new Point(x, y);
        // setRadius clamps a negative radius to 0 and already registers the shape with the canvas.
        setRadius(radius);
        // Fill and outline start in the same colour, so draw paints only the filled disc.
        fillColor = color;
        thickness = 1;
        updateCanvas();
    }

    /**
     * Set the radius of this Circle. If the radius is less than zero then its value
     * will be set to zero.
     *
     * @param radius
     *            the new radius to be used in this Circle instance.
     */
    public void setRadius(int radius) {
        if (radius < 0) {
            this.radius = 0;
        } else {
            this.radius = radius;
        }
        updateCanvas();
    }

    /**
     * get the radius of this Circle.
     *
     * @return the radius of this circle.
     */
    public int getRadius() {
        return radius;
    }

    /**
     * this method must be implemented, it gets called by the Canvas class and
     * should draw the shape.
     */
    @Override
    protected void draw(Graphics2D g2d) {
        if (isVisible()) {
            g2d.setColor(getColor());
            g2d.setStroke(new BasicStroke(thickness));
            // A radius of 0 draws a single dot, as wide as the stroke, at the center.
            if (radius == 0) {
                g2d.drawLine(centerPos.x, centerPos.y, centerPos.x, centerPos.y);
            } else {

                if (fillColor != null) {
                    g2d.setColor(fillColor);
                    // The oval is drawn from its bounding box. Center (50,40) with radius 10 gives
                    // a box at (40,30), 20 by 20.
                    g2d.fillOval(centerPos.x - radius, centerPos.y - radius, radius * 2, radius * 2);
                    // The outline is drawn over the fill only when its colour differs from the
                    // fill colour.
                    if (!fillColor.equals(getColor())) {
                        g2d.setColor(getColor());
                        g2d.drawOval(centerPos.x - radius, centerPos.y - radius, radius * 2, radius * 2);
                    }
                } else {
                    g2d.drawOval(centerPos.x - radius, centerPos.y - radius, radius * 2, radius * 2);
                }
            }
        }
    }

    public final void moveTo(int x, int y) {
        centerPos.setLocation(x, y);
        updateCanvas();
    }

    @Override
    public void moveBy(int dx, int dy) {
        centerPos.translate(dx, dy);
        updateCanvas();
    }

    public int getXLocation() {
        return centerPos.x;
    }

    public int getYLocation() {
        return centerPos.y;
    }

    public void setThickness(int thickness) {
        // A negative thickness becomes 1, but 0 is kept. BasicStroke(0) draws the thinnest
        // possible line.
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
        // A null fill colour makes draw paint only the outline, in the shape's colour.
        fillColor = null;
        updateCanvas();
    }

    public void fill(Color colorToFill) {
        // A colour equal to the shape's colour gives a filled shape with no separate outline.
        fillColor = colorToFill;
        updateCanvas();
    }

    public Color getFillColor() {
        return fillColor;
    }
}
