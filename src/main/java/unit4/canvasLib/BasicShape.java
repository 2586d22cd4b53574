package unit4.canvasLib;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * BasicShape serves as the basis for unit4.canvasLib graphical classes.
 * It allows a shape to be visible, to change color, and to get drawn.
 * The class is abstract so that it can not be instantiated, it is the base for the shape classes.
 * 
 *
 */
abstract class BasicShape {
    private Color color; // The color of this shape.
    private boolean isVisible; // indicate if this shape is visible or not.
    private Canvas canvas; // reference to the canvas on which this shape resides.

    /**
     * constructor for this base class shape.
     * @param canvas reference to the canvas on which this shape resides.
     * @param color the color of this shape on the canvas.
     */
    public BasicShape(Canvas canvas, Color color) {
        this.color = color;
        // Shapes start visible, so a shape appears once its subclass constructor calls
        // updateCanvas.
        this.isVisible = true;
        this.canvas = canvas;
    }

    /**
     * make this shape visible or invisible, according to the given parameter.
     * @param isVisible indicates if this shape is visible or not.
     */
    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
        updateCanvas();
    }

    /**
     * Ask if this shape is visible.
     * @return true if visible, false otherwise.
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * change the color of this shape on the canvas.
     * @param color the color to change to.
     */
    public void setColor(Color color) {
        this.color = color;
        updateCanvas();
    }

    /**
     * get the color of this shape on the canvas.
     * @return the color of this shape.
     */
    public Color getColor() {
        return color;
    }

    /**
     * an inner method which tells the canvas that this shape got modified.
     */
    protected void updateCanvas() {
        // The panel adds a shape it does not yet hold to the end of its draw list and repaints.
        // Every setter that ends here therefore both registers the shape and redraws it.
        canvas.getCanvas().update(this);
    }

    /**
     * move this shape to the end of the list of shapes and thus draw it as
     * the top most one.
     */
    public void bringToTop() {
        // This only reorders a shape the panel already holds. A shape never passed to updateCanvas
        // is not added here.
        canvas.getCanvas().shapeToTop(this);
    }

    /**
     * draw this shape on the given graphics.
     * each shape by itself should have its own specific drawing methods.
     */
    protected abstract void draw(Graphics2D g2d);
    
    /**
     * move this shape by the given dx and dy distances.
     * the method is defined here so that any Shape implementation should support it.
     * @param dx the distance to move horizontally.
     * @param dy the distance to move vertically.
     */
    public abstract void moveBy(int dx, int dy);
}
