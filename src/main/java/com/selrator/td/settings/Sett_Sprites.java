/*
 * Builds the game's sprite table from a tab-padded text table and loads the textures those sprites
 * draw from. init sets resolution from OptionsTD, loads that option's texture paths into textures,
 * then parses dataS so that each record becomes a Sprite4 stored in data under its ID4. get hands
 * out a new Sprite4 built from the stored entry. getVisual assembles an AI_Visual from an AI_Def's
 * sprite ids, taking a Laser path when id_sprite.i() is 11. All state is static, so init has to
 * run before any lookup.
 */
package com.selrator.td.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Laser;
import com.selrator.graphics.Sprite4;
import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.math.XS;
import com.selrator.td.ai.AI_Def;
import com.selrator.td.ai.AI_Visual;

import java.util.ArrayList;

public class Sett_Sprites {
    /**
     * Sprite table keyed by ID4, filled by addSprites and read by get, which returns either null
     * or a new Sprite4, never the stored instance.
     */
    public static Array3D<Sprite4> data = new Array3D<>();

    /**
     * Textures in load order. The second field of each dataS record indexes this list, so a path's
     * position in its filePaths entry decides which records draw from it.
     */
    public static ArrayList<Texture> textures = new ArrayList<>();
    // settings
    public static int resolution = 256;

    /**
     * Each record ends in '@' and has ':'-separated fields, with tabs only for alignment: four id
     * numbers plus a label, a texture index, two number pairs, the z level passed to Sprite4, and
     * four color components. For example, BG1 uses texture 1, which is the second path in either
     * filePaths entry.
     */
    public static String dataS = "0,0,1,0,BG1\t\t\t:1\t\t:0,\t0\t:16,16\t:1000\t:1,1,1,1\t@" +
            //Tiles & bases -- 1
            "1,1,1,0,Tile_Std\t\t:0\t\t:0,\t0\t:1,1\t:990\t:1,1,1,.15\t@" +
            "1,1,2,0,Tile_Red\t\t:0\t\t:1,\t0\t:1,1\t:990\t:1,0,0,.2\t@" +
            "1,1,3,0,Tile_Green\t\t:0\t\t:1,\t0\t:1,1\t:990\t:0,1,0,.2\t@" +
            "1,1,4,0,TileOutlines\t:0\t\t:13,12\t:1,1\t:990\t:0,0,0,.16\t@" +
            "2,1,1,0,Base_Std\t\t:0\t\t:1,\t0\t:1,1\t:990\t:1,1,1,1\t@" +
            "2,1,9,0,Base_Ice\t\t:0\t\t:1,\t0\t:1,1\t:990\t:1,1,1,1\t@" +
            //Towers -- 3
            "3,0,0,0,Tile_Std\t\t:0\t\t:0,\t0\t:1,1\t:990\t:1,1,1,.15\t@" +//tower tile base
            "3,1,0,0,Base_Std\t\t:0\t\t:1,\t0\t:1,1\t:990\t:1,1,1,1\t@" +
            "3,1,1,0,T_DualGun1\t\t:0\t\t:4,\t0\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,1,2,0,T_DualGun2\t\t:0\t\t:5,\t0\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,1,3,0,T_DualGun3\t\t:0\t\t:6,\t0\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,1,4,0,T_DualGun4\t\t:0\t\t:6,\t0\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,2,1,0,T_Cannon1\t\t:0\t\t:0,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,2,2,0,T_Cannon2\t\t:0\t\t:1,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,2,3,0,T_Cannon3\t\t:0\t\t:1,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,3,1,0,T_SlowTime1\t:0\t\t:4,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,3,2,0,T_SlowTime2\t:0\t\t:5,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,3,3,0,T_SlowTime3\t:0\t\t:6,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,4,1,0,T_Aura1\t\t:0\t\t:4,\t2\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,4,2,0,T_Aura2\t\t:0\t\t:5,\t2\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,4,3,0,T_Chip1\t\t:0\t\t:6,\t2\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,6,1,0,T_Tesla1\t\t:0\t\t:4,\t3\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,6,2,0,T_Tesla2\t\t:0\t\t:5,\t3\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,7,1,0,T_Crossbow1\t:0\t\t:6,\t3\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,8,1,0,T_Missile1\t\t:0\t\t:2,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,9,1,0,T_Minigun\t\t:0\t\t:7,\t0\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,1,8,0,T_DualGun3\t\t:0\t\t:6,\t0\t:1,1\t:970\t:1,1,1,1\t@" +
            "3,1,9,0,T_SnowTime1\t:0\t\t:4,\t1\t:1,1\t:970\t:1,1,1,1\t@" +
            //Enemies -- 4
            "4,1,1,0,CopperCar\t\t:0\t\t:0,\t8\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,1,2,0,CopperTank1\t:0\t\t:1,\t8\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,1,3,0,CopperTank2\t:0\t\t:2,\t8\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,1,4,0,BlackTank\t\t:0\t\t:3,\t8\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,2,1,0,FastMover\t\t:0\t\t:0,\t9\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,2,2,0,HoverCraft\t\t:0\t\t:1,\t9\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,2,3,0,GunTank\t\t:0\t\t:2,\t9\t:1,1\t:960\t:1,1,1,1\t@" +
            "4,2,4,0,Burrower\t\t:0\t\t:3,\t9\t:1,1\t:960\t:1,1,1,1\t@" +
            //Projectiles -- 6
            "6,1,1,0,Pr_Bullet1\t\t:0\t\t:8.5,3.5:.25,.5\t:940\t:1,1,1,1\t@" +
            "6,1,2,0,Pr_Bullet2\t\t:0\t\t:8.75,3.5:.25,.5:940\t:1,1,1,1\t@" +
            "6,1,3,0,Pr_Bullet3\t\t:0\t\t:9,3.5\t:.25,.5\t:940\t:1,1,1,1\t@" +
            "6,2,1,0,Pr_Missile1\t:0\t\t:8.25,3.5:.25,.5:940\t:1,1,1,1\t@" +
            "6,2,2,0,Pr_Missile2\t:0\t\t:8,3.5\t:.25,.5\t:940\t:1,1,1,1\t@" +
            "6,2,3,0,Pr_AMG65\t\t:0\t\t:9.5,3.5:.25,.75:940\t:1,1,1,1\t@" +
            "6,4,1,0,Pr_Arrow1\t\t:0\t\t:9.25,3.5:.25,1\t:940\t:1,1,1,1\t@" +
            //Projectile -- 11
            "11,3,0,0,Pr_LasAuraB\t:0\t\t:8,\t2.0\t:.5,.5\t:681\t:1,.1,0,.6\t@" +
            "11,3,1,0,Pr_LasAuraM\t:0\t\t:8,\t2.5\t:.5,.5\t:681\t:1,.1,0,.6\t@" +
            "11,3,2,0,Pr_LasAuraE\t:0\t\t:8,\t3.0\t:.5,.5\t:681\t:1,.1,0,.6\t@" +
            "11,3,3,0,Pr_LasBeamB\t:0\t\t:8.5,2.0:.5,.5\t:680\t:1,.9,.6,.6\t@" +
            "11,3,4,0,Pr_LasBeamM\t:0\t\t:8.5,2.5:.5,.5\t:680\t:1,.9,.6,.6\t@" +
            "11,3,5,0,Pr_LasBeamE\t:0\t\t:8.5,3.0:.5,.5\t:680\t:1,.9,.6,.6\t@" +
            "11,4,0,0,Pr_FalmeAuraB\t:0\t\t:9,\t2.0\t:.5,.5\t:679\t:0,.1,1,1\t@" +
            "11,4,1,0,Pr_FalmeAuraM\t:0\t\t:9,\t2.5\t:.5,.5\t:679\t:0,.1,1,1\t@" +
            "11,4,2,0,Pr_FalmeAuraE\t:0\t\t:9,\t3.0\t:.5,.5\t:679\t:0,.1,1,1\t@" +
            "11,4,3,0,Pr_FalmeCoreB\t:0\t\t:9.5,2.0:.5,.5\t:678\t:1,1,1,1\t@" +
            "11,4,4,0,Pr_FalmeCoreM\t:0\t\t:9.5,2.5:.5,.5\t:678\t:1,1,1,1\t@" +
            "11,4,5,0,Pr_FalmeCoreE\t:0\t\t:9.5,3.0:.5,.5\t:678\t:1,1,1,1\t@" +
            //Decoration -- 8
            "8,1,2,0,Snow\t\t\t:0\t\t:9,1\t:1,1\t:991\t:1,1,1,.7\t@" +
            "8,1,3,0,SnowVoid\t\t:0\t\t:9,1\t:1,1\t:991\t:.5,0,1,.3\t@" +

            "8,1,1,0,Exp_Explos1\t:0\t\t:12,0\t:1,1\t:900\t:1,1,1,.3\t@" +

            "8,3,1,0,Exp_ElecRing\t:0\t\t:12,0\t:1,1\t:676\t:1,1,1,1\t@" +
            "8,3,2,0,Exp_ElecAura\t:0\t\t:14,0\t:2,2\t:675\t:1,1,1,1\t@" +

            "8,4,0,0,Pr_FalmeAuraB\t:0\t\t:9,\t2.0\t:.5,1.5\t:679\t:0,.1,1,1\t@" +//old pr master copy
            "8,4,1,0,Pr_FalmeCoreB\t:0\t\t:9.5,2.0:.5,1.5\t:678\t:1,1,1,1\t@" +
            //UI -- 20
            "20,3,6,0,BtnSell\t\t:0\t\t:14,8\t:1,1\t:110\t:1,1,1,1\t@" +
            "20,4,0,0,GlowSqaure\t:0\t\t:8,12\t:1,1\t:190\t:.3,.5,1,.35@" +
            "20,4,1,0,GlowSqaureBord:0\t\t:9,12\t:1,1\t:190\t:1,1,1,1\t@" +
            "20,4,2,0,GlowCircle\t:0\t\t:10,12\t:1,1\t:189\t:0,.3,1,.35\t@" +
            "20,4,3,0,GlowCircleBord:0\t\t:11,12\t:1,1\t:189\t:1,1,1,1\t@" +
            "20,4,4,0,GlowHex\t\t:0\t\t:12,12\t:1,1\t:188\t:.2,.5,1,.35@" +
            "20,4,5,0,GlowHexBorder\t:0\t\t:13,12\t:1,1\t:188\t:1,1,1,1\t@" +
            "20,5,0,0,HealthBarA\t:0\t\t:14,12\t:1,.125\t:195\t:1,1,1,1\t@" +
            "20,5,1,0,HealthBarB\t:0\t\t:14,12.125:1,.125:194\t:1,1,1,1\t@" +

            "20,6,3,0,GameBar\t\t:0\t\t:8,13\t:3,.375\t:109\t:.8,.9,1,1\t@" +
            "20,6,4,0,BarBottomL\t:0\t\t:8,13.44:2,.375\t:109\t:.8,.9,1,1\t@" +
            "20,6,5,0,BarBottomR\t:0\t\t:8,13.88:2,.375\t:109\t:.8,.9,1,1\t@" +
            "20,6,6,0,BtmMenu\t\t:0\t\t:10,13.44:1,.375:109\t:.8,.9,1,1\t@" +
            "20,6,7,0,HorizontalBar\t:0\t\t:8.5,13.44:.5,.375:115\t:.8,.9,1,1\t@" +

            "20,7,1,0,Rank1\t\t\t:0\t\t:11,13\t\t:.5,.5:0\t:1,1,1,1\t@" +
            "20,7,2,0,Rank2\t\t\t:0\t\t:11.5,13\t:.5,.5:0\t:1,1,1,1\t@" +
            "20,7,3,0,Rank3\t\t\t:0\t\t:12,13\t\t:.5,.5:0\t:1,1,1,1\t@" +
            "20,7,4,0,Rank4\t\t\t:0\t\t:12.5,13\t:.5,.5:0\t:1,1,1,1\t@" +
            "20,7,5,0,Rank5\t\t\t:0\t\t:11,13.5\t:.5,.5:0\t:1,1,1,1\t@" +
            "20,7,6,0,Rank6\t\t\t:0\t\t:11.5,13.5\t:.5,.5:0\t:1,1,1,1\t@" +

            "20,1,1,0,\t\t\t\t:0\t\t:12,0\t:1,1\t:200\t:1,1,1,.7\t@" +

            "";
    /**
     * One ':'-separated path list per resolution option. init picks the entry at
     * OptionsTD.resolution, so option 0 (resolution 128) loads the first list and option 1
     * (resolution 256) the second; any other option value falls outside this two-entry array.
     */
    public static String filePaths[] =
            {"data/textures02.png\t\t:data/bg01a.jpg\t\t\t\t:",
            "data/textures02h.png\t\t:data/bg01ah.jpg\t\t\t:"
    };

    /**
     * The order matters: resolution must be set before addSprites combines coordinates with it,
     * and textures must be loaded first because each record fetches its texture through getFile.
     */
    public static void init(){
        // Option 0 gives 128 and option 1 gives 256, replacing the field's starting value of 256.
        resolution=(OptionsTD.resolution+1)*128;
        loadTextures(filePaths[OptionsTD.resolution]);
        addSprites(dataS);
    }

    /**
     * Turns each record in the dataS layout into one Sprite4. It can also take extra records after
     * init, provided their texture indices already exist in textures.
     */
    public static void addSprites(String dataStr){
        Array2D<String> r = XS.strSplitter(dataStr);

        Sprite4 tempSp;
        ID4 id;
        int index,file;
        Vector2 sp1,sp2;
        Color col;
        int zl;

        for (int y = 0; y < r.size(); y++) {
            // Fields are read strictly in column order, so index restarts at 0 for every row.
            index=0;
            id = XS.s2ID4(r.get(y,index++));
            // Position in textures; getFile throws IndexOutOfBoundsException if nothing was loaded
            // at that position.
            file = XS.s2int(r.get(y,index++));
            sp1 = XS.s2vector2(r.get(y, index++));
            sp2 = XS.s2vector2(r.get(y, index++));
            zl = XS.s2int(r.get(y,index++));

            col = XS.s2color(r.get(y, index++));

            // Both pairs are combined with resolution before they reach Sprite4, which lets one
            // table serve both resolution options; the last argument is 1,1 for every record.
            tempSp = new Sprite4(getFile(file),XM.mult(sp1,resolution), XM.mult(sp2,resolution),zl,new Vector2(1,1));
            // Comes from the record's sixth field, for example 1,1,1,.15 for Tile_Std.
            tempSp.setColor(col);

            setSprite(tempSp, id);
        }
    }

    /**
     * Returns a fresh AI_Visual. On the Laser path only laser is assigned; otherwise only sprite,
     * sprite2 and base are. The fields not assigned keep whatever a new AI_Visual holds.
     */
    public static AI_Visual getVisual(AI_Def def) {
        AI_Visual visual = new AI_Visual();

        ID4 id_sp1, id_sp2, id_base;
        id_sp1 = def.id_sprite;
        id_sp2 = def.id_sprite2;
        id_base = def.id_visbase;

        // group 11 holds the laser/beam sprite sets
        if (id_sp1.i()!=11) {
            // Any of the three ids for which isi(-1) holds yields null for that part instead of a
            // lookup.
            visual.sprite = Sett_Sprites.get(id_sp1);
            visual.sprite2 = Sett_Sprites.get(id_sp2);
            visual.base= Sett_Sprites.get(id_base);
        }else if (id_sp1.i()==11){
            // Only id_sp1 is used here; id_sp2 and id_base are ignored on this path.
            visual.laser = new Laser();
            Sett_Sprites.setLaserSprites(visual.laser, id_sp1);
        }
        return visual;
    }

    public static Sprite4 get(ID4 id){
        // Yields null when id.isi(-1) holds; otherwise a new Sprite4 built from the stored entry.
        return (id.isi(-1) ? null : new Sprite4(data.get(id)));
    }

    private static void setSprite(Sprite4 sprite, ID4 id){
        data.set(id, sprite);
    }



    /**
     * Loads r.get(0, y) for y = 0, 1, … in turn. Entry y becomes textures index y only when
     * textures starts out empty; a second call appends and shifts those indices.
     */
    public static void loadTextures(String paths){
        Array2D<String> r = XS.strSplitter(paths);

        for (int y = 0; y < r.size(0); y++) {
            addFile(r.get(0,y));
        }
    }

    public static int addFile(String path){
        // The null format and true flag ask libGDX to build mipmaps, which the minification filter
        // below needs.
        Texture texture = new Texture(Gdx.files.internal(path), null, true);
        // MipMapLinearNearest applies when the texture is drawn smaller; plain Linear applies when
        // it is drawn larger.
        texture.setFilter(Texture.TextureFilter.MipMapLinearNearest, Texture.TextureFilter.Linear); // Enables mipmapping

        textures.add(texture);
        // This is the list size after adding, which is one more than the index getFile needs for
        // the new texture.
        return textures.size();
    }

    public static Texture getFile(int n){
        return textures.get(n);
    }

    /**
     * Fills all six slots of laser.sprites from six lookups through AISett.getSprite4 rather than
     * this class's get. Between lookups k() is advanced by one on a new ID4 built from id, not on
     * id itself. updateSizeOffs runs only after every slot is set.
     */
    public static void setLaserSprites(Laser laser, ID4 id){
        ID4 i = new ID4(id);
        laser.sprites[0] = AISett.getSprite4(i);
        i.k(i.k()+1);
        laser.sprites[1] = AISett.getSprite4(i);
        i.k(i.k()+1);
        laser.sprites[2] = AISett.getSprite4(i);
        i.k(i.k()+1);
        laser.sprites[3] = AISett.getSprite4(i);
        i.k(i.k()+1);
        laser.sprites[4] = AISett.getSprite4(i);
        i.k(i.k()+1);
        laser.sprites[5] = AISett.getSprite4(i);
        laser.updateSizeOffs(new Vector2(0, 2));
    }
}
