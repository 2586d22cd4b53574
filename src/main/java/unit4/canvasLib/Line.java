package unit4.canvasLib;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * Line represents a line on a canvas. It can be moved and it
 * disappear from the canvas.
 *
 *
 */
public class Line extends BasicShape {
    private int thickness; // the thickness of this line.
    private Point fromPos; // the start position of this line.
    private Point toPos; // the end position of this line.

    public Line(Canvas drawingBoard, int x1, int y1, int x2, int y2, Color color) {
        super(drawingBoard, color);
        fromPos = new Point(x1, y1);
        toPos = new Point(x2, y2);
        // A new line starts with a thickness of 1.
        thickness = 1;
        updateCanvas();
    }

    @Override
    protected void draw(Graphics2D g2d) {
        if (isVisible()) {
            g2d.setColor(getColor());
            // BasicStroke defaults to square caps, so a thick line extends half its width past
            // each endpoint. A thickness of 4 extends 2 pixels past each end.
            g2d.setStroke(new BasicStroke(thickness));
            g2d.drawLine(fromPos.x, fromPos.y, toPos.x, toPos.y);
        }
    }

    public void moveTo(int x1, int y1, int x2, int y2) {
        fromPos.setLocation(x1, y1);
        toPos.setLocation(x2, y2);
        updateCanvas();
    }

    @Override
    public void moveBy(int dx, int dy) {
        fromPos.translate(dx, dy);
        // Both endpoints move by the same amount, so length and direction stay the same.
        toPos.translate(dx, dy);
        updateCanvas();
    }

    public void setThickness(int thickness) {
        // A negative thickness becomes 1, but 0 is kept as the thinnest stroke.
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

    public int getX1Location() {
        return fromPos.x;
    }

    public int getY1Location() {
        return fromPos.y;
    }

    public int getX2Location() {
        return toPos.x;
    }

    public int getY2Location() {
        return toPos.y;
    }
}
