/*
 * Turns the Box2D world's contacts into gameplay effects each time update is called. Touching
 * contacts are first captured into a static list of Coll records, each resolving both bodies' AI
 * and one collision point, and then every record is processed. Processing reads three flags in
 * each AI's bodyDef.collOptions: index 0 spawns an explosion, index 1 applies the other side's
 * weapon effect, and index 2 kills the body on contact. Both sides of every contact are handled
 * symmetrically.
 */
package com.selrator.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.badlogic.gdx.utils.Array;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Spatial;
import com.selrator.td.spawn.Spawns;
import com.selrator.td.stats.StatTools;

import java.util.ArrayList;

public class Collision {

	public static void update(World world) {
		// Records from the previous call are discarded, so only contacts from the current world
		// state are processed.
		CollD.clear();
		Array<Contact> listContacts = world.getContactList();

		int i, len;
		for(i = 0, len = listContacts.size; i < len; i ++){
			Contact contact = listContacts.get(i);
			// Box2D's contact list also holds pairs whose bounding boxes overlap without the
			// fixtures touching; those are skipped.
			if (contact.isTouching())   CollD.add(new Coll(contact));
		}

		// All records are gathered before any is processed, so the effects work from a complete
		// snapshot of this step's contacts.
		for(i = 0, len = CollD.size(); i < len; i ++){
			procColl(CollD.get(i));
		}
	}
	

	private static void procColl(Coll coll) {

		collKills(coll);

		// Called in both directions so each AI receives the other's weapon effect.
		applyCollEffect(coll.aiA, coll.aiB);
		applyCollEffect(coll.aiB, coll.aiA);
		collSpawns(coll);
	}

	private static void collKills(Coll coll) {

		// option 2: die on contact
		if(coll.aiA.bodyDef.collOptions[2])  coll.aiA.status.dead = true;
		if(coll.aiB.bodyDef.collOptions[2])  coll.aiB.status.dead = true;
		
	}

	private static void applyCollEffect(AI ai, AI other) {
		// option 1: apply weapon effect to the touched AI
		if(ai.stats != null && other.coll.weapon != null && other.bodyDef.collOptions[1])  {
			StatTools.applyEffect(ai.stats, other.coll.weapon.effect);
			Spawns.add(other.coll.weapon.effectSpwnID, ai);
		}
		
	}

	private static void collSpawns(Coll coll) {
		// The same scratch Spatial is refilled inside each createExplosion call, so it describes
		// whichever side was set up last.
		createExplosion(coll.aiA, coll.aiB, CollD.tmpSpatial);
		createExplosion(coll.aiB, coll.aiA, CollD.tmpSpatial);
	}



	private static void setupTmpSpatial(AI ai, AI other) {
		// Takes the exploding AI's body state, then moves the position to the other body; a
		// projectile hitting a target therefore explodes at the target's position.
		CollD.tmpSpatial.set(ai.body);

		CollD.tmpSpatial.pos.set(other.body.getPosition());
	}




	private static void createExplosion(AI ai, AI other, Spatial spatial) {

		// option 0: explode on contact, unless the body dies on contact
		if(ai.coll.weapon != null && 
				ai.bodyDef.collOptions[0] && 
				!ai.bodyDef.collOptions[2])   {


			setupTmpSpatial(ai, other);
			Spawns.add(ai.coll.weapon.explAuraID, spatial, ai.coll.weapon);
			Spawns.add(ai.coll.weapon.explVisID, spatial, ai.coll.weapon);
		}

	}



	/**
	 * Static state shared by every update call: the reused Coll list and one scratch Spatial.
	 */
	private static class CollD {
		private static ArrayList<Coll> data = new ArrayList<Coll>();
		private static Spatial tmpSpatial = new Spatial();
		
		private static void clear() {
			data.clear();
		}
		
		private static void add(Coll coll) {
			data.add(coll);
		}

		private static Coll get(int index) {
			return data.get(index);
		}
		
		private static int size() {
			return data.size();
		}	
	}




	public static class Coll {
		public AI aiA;
		public AI aiB;
		public Vector2 collPt = new Vector2();

		public Coll() {
		}
		
		public Coll(Contact contact) {
			set(contact);
		}
		
		public String s() {
			return "AI A: "+aiA.id.s()+"\n"+
					"udB: "+aiB.id.s();
		}
		
		public void set(Contact contact) {


			Body bodyA = contact.getFixtureA().getBody();
			Body bodyB = contact.getFixtureB().getBody();
			// Each AI comes from the body's user data, which Physics.setAI attaches when the body
			// is built.
			aiA = Physics.getAI(bodyA);
			aiB = Physics.getAI(bodyB);

			Vector2 lastContact = new Vector2();
			
			WorldManifold worldManifold = contact.getWorldManifold();
			int numPoints = worldManifold.getNumberOfContactPoints();
			// With contact points, their average is used; two points (1,2) and (3,4) give (2,3).
			// Without points, the midpoint of the two body origins is used.
			if(numPoints != 0){
				// average of the contact points
				for(int i = 0; i < numPoints; i ++){
					lastContact.x += worldManifold.getPoints()[i].x;
					lastContact.y += worldManifold.getPoints()[i].y;
				}
				collPt.set(lastContact.x/numPoints, lastContact.y/numPoints);
			} else {
				// no contact points: midpoint of the two bodies
				collPt.set((bodyA.getPosition().x + bodyB.getPosition().x)/2,
							(bodyA.getPosition().y + bodyB.getPosition().y)/2);
			}

  
		}
	}
}
