/*
 * Lets an implementor be handed a k model through one setter.
 */
package app.shape;

import X3.k;

public interface ShapeAppearanceConsumer {
   void setShapeAppearanceModel(k model);
}
