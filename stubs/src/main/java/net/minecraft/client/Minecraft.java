// Stand-in for the game client (net.minecraft.client), for this mod's build: one instance, no window.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance;

    // Set by the host: the client's world and its own player.
    private World world;
    private EntityPlayer player;
    private GuiScreen currentScreen;
    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final FontRenderer fontRenderer = new FontRenderer();
    private final SkinManager skinManager = new SkinManager();
    // Window size in pixels; screens get it divided by the GUI scale, as ScaledResolution does.
    public int displayWidth = 854, displayHeight = 480, guiScale = 2;

    public static Minecraft func_71410_x() { return getMinecraft(); }

    public static synchronized Minecraft getMinecraft() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public World getWorld() { return world; }
    public void setWorld(World world) { this.world = world; }
    public EntityPlayer getPlayer() { return player; }
    public void setPlayer(EntityPlayer player) { this.player = player; }
    public GuiScreen getCurrentScreen() { return currentScreen; }
    public FontRenderer getFontRenderer() { return fontRenderer; }

    public TextureManager func_110434_K() { return getTextureManager(); }
    public TextureManager getTextureManager() { return textureManager; }
    public RenderItem func_175599_af() { return renderItem; }
    public SkinManager func_152342_ad() { return skinManager; }

    // The host delivers messages on the game's own thread, where the game runs a task at once.
    public void addScheduledTask(Runnable task) { task.run(); }

    // Closes the open screen, then opens the given one at the scaled resolution (null closes).
    public void displayGuiScreen(GuiScreen screen) {
        // With no world loaded, the game opens its main menu in place of null.
        if (currentScreen != null) currentScreen.onGuiClosed();
        currentScreen = screen;
        if (screen != null) {
            int w = (int) Math.ceil((double) displayWidth / guiScale), h = (int) Math.ceil((double) displayHeight / guiScale);
            screen.setWorldAndResolution(this, w, h);
        }
    }
}
