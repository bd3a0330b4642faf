// Stand-in for a model part (net.minecraft.client.model), for this mod's build: rendering records a line in
// GlStateManager.log with the part's box count and box sizes.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.GlStateManager;

public class ModelRenderer {
    public record Box(float x, float y, float z, int width, int height, int depth, float delta, int u, int v) {}

    public final String boxName;
    public final List<Box> cubeList = new ArrayList<>();
    public List<ModelRenderer> childModels = new ArrayList<>();
    public float rotationPointX, rotationPointY, rotationPointZ, rotateAngleX, rotateAngleY, rotateAngleZ;
    public boolean mirror, showModel = true, isHidden;
    private int textureOffsetX, textureOffsetY;

    public ModelRenderer(ModelBase model, String boxName) {
        this.boxName = boxName;
        model.boxList.add(this);
    }

    public ModelRenderer(ModelBase model) { this(model, null); }

    public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
        this(model, null);
        setTextureOffset(texOffX, texOffY);
    }

    public ModelRenderer setTextureOffset(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth) {
        return addBox(x, y, z, width, height, depth, 0.0f);
    }

    public ModelRenderer addBox(float x, float y, float z, int width, int height, int depth, float delta) {
        cubeList.add(new Box(x, y, z, width, height, depth, delta, textureOffsetX, textureOffsetY));
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void render(float scale) {
        if (isHidden || !showModel) return;
        StringBuilder sizes = new StringBuilder();
        for (Box b : cubeList) sizes.append(' ').append(b.width()).append('x').append(b.height()).append('x').append(b.depth());
        GlStateManager.log.add("renderModel " + (boxName == null ? "" : boxName + " ") + "boxes=" + cubeList.size() + " scale=" + scale + sizes);
        for (ModelRenderer child : childModels) child.render(scale);
    }
}
