/*
 * Draws status bars and rank icons at AI unit positions using shared static sprites and one sprite
 * batch. init must run first to load the sprites and take the batch. After that, each cycle calls
 * clear, which moves the last markers into garbage pools, then addBars per unit to queue BarData
 * records, then drawLoop to draw all bars and then all ranks in two batch passes. BarData objects
 * are recycled from the pools, so new ones are allocated only when a cycle needs more than the
 * previous one.
 */
package com.selrator.td.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Graphics;
import com.selrator.graphics.Sprite4;
import com.selrator.math.ID4;
import com.selrator.td.ai.AI;
import com.selrator.td.proc.Health;
import com.selrator.td.settings.Sett_Sprites;

import java.util.ArrayList;

public class StatusGFX
{
    // ***************************************
    // ================ Data =================
    // ***************************************
    
    private static class Data
    {
        // ............ Locals ...........
        
        private static Sprite4 sprite;
        /**
         * The same batch that Graphics.applyCamera configures in the draw methods; null until
         * init.
         */
        private static SpriteBatch spriteBatch;
        private static ArrayList<BarData> barList;
        /**
         * barList holds markers queued since the last clear, and barGarbage holds the previous
         * list, emptied from the end as addBar reuses its objects. The garbage lists stay null
         * until clear runs, so clear must precede any addBars.
         */
        private static ArrayList<BarData> barGarbage;
        private static ArrayList<BarData> rankList;
        private static ArrayList<BarData> rankGarbage;
        /**
         * Scratch references reused by addBar and addRank; only the list entries outlive each
         * call.
         */
        private static BarData bar;
        private static BarData rank;
        
        // ............ System ...........
        
        private static Vector2 pos;
        /**
         * Bar length in world units; barSize and rankSize are derived from it in initHPbar.
         */
        private static float size;
        private static float rot;
        
        // ........... Imgs and Colors ............
        
        private static Sprite4 barBase;
        private static Sprite4 barHP;
        private static Vector2 barSize;
        private static Vector2 rankSize;
        private static Sprite4[] rankImgs;
        private static Color[] colors;
        
        // ............ Init .............
        
        static
        {
            sprite = null;
            spriteBatch = null;
            barList = new ArrayList<BarData>();
            rankList = new ArrayList<BarData>();
            rankImgs = new Sprite4[0];
            
            rot = 0;
            size = 0.4f;
            // Fill colors indexed by bar type 0 to 3, matching visOptions slots 1 to 4 in addBars.
            colors = new Color[]
            {
                new Color(0.2f, 0.8f, 0.3f, 0.8f),// Green
                new Color(0.2f, 0.4f, 1f, 0.8f),// Blue
                new Color(0.8f, 0.8f, 0.3f, 0.8f),// Yellow
                new Color(0.3f, 0.9f, 0.9f, 0.8f), // Blue-Green
            };
        }
    }
    
    // ***************************************
    // ================ Init =================
    // ***************************************
    
    public static void init()
    {
        initHPbar();
        Data.spriteBatch = Graphics.GfxD.spriteBatch;
    }
    
    public static void initHPbar()
    {
        // Base
        Data.barBase = Sett_Sprites.get(new ID4(20, 5, 0));
        Data.barHP = Sett_Sprites.get(new ID4(20, 5, 1));
        // With size 0.4 the bar is 0.4 by 0.05, and a rank icon is 0.24 square.
        Data.barSize = new Vector2(Data.size, Data.size * 0.125f);
        Data.rankSize = new Vector2(Data.size * 0.6f, Data.size * 0.6f);
        Data.barBase.setSpatial(new Vector2(0, 0), Data.barSize, Data.rot);
        Data.barHP.setSpatial(new Vector2(0, 0), Data.barSize, Data.rot);
        // This green is replaced for each bar in drawBar from colors.
        Data.barHP.setColor(0.2f, 0.8f, 0.3f, 1f);
        // Images for ranks 1 to 6; drawRank reads index rank - 1, so rank 1 uses the first.
        Sprite4[] tmp = new Sprite4[]
        {
            Sett_Sprites.get(new ID4(20, 7, 1)),
            Sett_Sprites.get(new ID4(20, 7, 2)),
            Sett_Sprites.get(new ID4(20, 7, 3)),
            Sett_Sprites.get(new ID4(20, 7, 4)),
            Sett_Sprites.get(new ID4(20, 7, 5)),
            Sett_Sprites.get(new ID4(20, 7, 6)),
        };
        Data.rankImgs = tmp;
    }
    
    // ***************************************
    // ================ Draw =================
    // ***************************************
    
    public static void drawLoop()
    {
        drawBars();
        drawRanks();
    }
    
    public static void clear()
    {
        // The list just drawn becomes the pool for the next round; pooled objects not reused since
        // the previous clear are dropped along with the old garbage list.
        Data.barGarbage = Data.barList;
        Data.barList = new ArrayList<BarData>();
        Data.rankGarbage = Data.rankList;
        Data.rankList = new ArrayList<BarData>();
    }
    
    // ...................................
    // ............ System ................
    // ...................................
    
    private static void addRank(Vector2 pos, short rank)
    {
        // Pops from the end so the removal shifts nothing; the rank goes into the type field, and
        // the fill fraction is set to 0 because drawRank does not read it.
        int size = Data.rankGarbage.size();
        if (size != 0)
        {
            Data.rank = Data.rankGarbage.get(size - 1);
            Data.rankGarbage.remove(size - 1);
            Data.rank.set(pos, rank, 0);
            Data.rankList.add(Data.rank);
        }
        else
        {
            Data.rank = new BarData(pos, rank, 0);
            Data.rankList.add(Data.rank);
        }
    }
    
    private static void drawRanks()
    {
        // ======== Prep ========
        Graphics.applyCamera(Graphics.GfxD.spriteBatch, Graphics.GfxD.cameras.get(0));
        // Ranks get their own begin/end pass after the bars, so they are drawn over them.
        Data.spriteBatch.begin();
        
        // ======== Draw ========
        int len = Data.rankList.size();
        for (int i = 0; i < len; i++)
        {
            StatusGFX.drawRank(Data.rankList.get(i));
        }
        
        // ======== Cleanup ========
        Data.spriteBatch.end();
    }
    
    private static void drawRank(BarData rank)
    {
        // Only ranks 1 to 6 have images; addBars never queues rank 0.
        Data.sprite = Data.rankImgs[rank.type - 1];
        // Fixed offsets of 0.24 and 0.27 are added to the unit position.
        Data.sprite.setSpatial(rank.pos.x + 0.24f, rank.pos.y + 0.27f, Data.rankSize.x, Data.rankSize.y, Data.rot);
        Data.sprite.draw(Data.spriteBatch);
    }
    
    // ...................................
    // ............. Bars ................
    // ...................................
    
    public static void addBars(AI ai)
    {
        // Dead units and units without a body get no markers.
        if (!Health.isDead(ai)
                && ai.body != null)
        {
            // BarData.set copies this vector, so a queued marker keeps the position read here.
            Data.pos = ai.body.getPosition();
            
            // RANK
            if (ai.aiDef.visOptions[0]
                    && ai.aiDef.rank != 0)
                addRank(Data.pos, ai.aiDef.rank);
            // Bars
            if (ai.aiDef.visOptions[1])
                addBar(Data.pos, 0, Health.percHP(ai));
            // visOptions slots 1 to 4 enable bar types 0 to 3; each enabled bar uses the same HP
            // percentage, so bars differ only in color and offset.
            if (ai.aiDef.visOptions[2])
                addBar(Data.pos, 1, Health.percHP(ai));
            if (ai.aiDef.visOptions[3])
                addBar(Data.pos, 2, Health.percHP(ai));
            if (ai.aiDef.visOptions[4])
                addBar(Data.pos, 3, Health.percHP(ai));
        }
    }
    
    private static void addBar(Vector2 pos, int type, float percent)
    {
        // Same pooling as addRank: reuse the last garbage entry when there is one, otherwise
        // allocate.
        int size = Data.barGarbage.size();
        if (size != 0)
        {
            Data.bar = Data.barGarbage.get(size - 1);
            Data.barGarbage.remove(size - 1);
            Data.bar.set(pos, type, percent);
            Data.barList.add(Data.bar);
        }
        else
        {
            Data.bar = new BarData(pos, type, percent);
            Data.barList.add(Data.bar);
        }
    }
    
    private static void drawBars()
    {
        // Camera 0 is applied to the batch before each drawing pass.
        Graphics.applyCamera(Graphics.GfxD.spriteBatch, Graphics.GfxD.cameras.get(0));
        Data.spriteBatch.begin();
        
        // Set and Draw each Bar
        int len = Data.barList.size();
        for (int i = 0; i < len; i++)
        {
            StatusGFX.drawBar(Data.barList.get(i));
        }
        
        Data.spriteBatch.end();
    }
    
    private static void drawBar(BarData bar)
    {
        // The sixth argument drops by 1/32 per bar type, so type 0 gets -0.25 and type 3 gets
        // -0.34375, giving each type its own offset.
        Data.barBase.setSpatial(bar.pos.x, bar.pos.y,
                Data.barSize.x, Data.barSize.y,
                Data.size / 2,
                -.25f - bar.type / 32f,
                Data.rot);
        // The fill uses the same offsets, but its width is scaled by percent: 0.5 gives 0.2 of the
        // 0.4 bar.
        Data.barHP.setSpatial(bar.pos.x, bar.pos.y,
                Data.barSize.x * bar.percent, Data.barSize.y,
                Data.size / 2,
                -.25f - bar.type / 32f,
                Data.rot);
        // Both sprites are shared by every bar, so position, width and color are reset before each
        // draw. The base is drawn first so the fill lies over it.
        Data.barHP.setColor(Data.colors[bar.type]);
        Data.barBase.draw(Data.spriteBatch);
        Data.barHP.draw(Data.spriteBatch);
    }
}
