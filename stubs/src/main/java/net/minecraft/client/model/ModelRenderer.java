// Stand-in for a model part (net.minecraft.client.model), for this mod's build: rendering records a line in
// GlStateManager.log with the part's box count and box sizes.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.GlStateManager;

public class ModelRenderer {
    public record Box(float x, float y, float z, int width, int height, int depth, int u, int v) {}

    public final List<Box> cubeList = new ArrayList<>();
    public float rotationPointX, rotationPointY, rotationPointZ;
    private final int textureOffsetX, textureOffsetY;

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        textureOffsetX = texOffX;
        textureOffsetY = texOffY;
        model.boxList.add(this);
    }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth) {
        cubeList.add(new Box(x, y, z, width, height, depth, textureOffsetX, textureOffsetY));
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void render(float scale) {
        // Rotation point, rotation angles, the hidden flag and child parts are ignored here, while
        // the game applies them when drawing.
        StringBuilder sizes = new StringBuilder();
        for (Box b : cubeList) sizes.append(' ').append(b.width()).append('x').append(b.height()).append('x').append(b.depth());
        GlStateManager.log.add("renderModel boxes=" + cubeList.size() + " scale=" + scale + sizes);
    }
}
