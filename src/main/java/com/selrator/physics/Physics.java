/*
 * Owns the single static Box2D world and the scratch lists in PhysD. init must run first because
 * every other method uses PhysD.world. aiBody builds a body from an AI's body definition and
 * Spatial and links the body back to the AI through user data; Collision, the raycast and the AABB
 * query all rely on that link to map fixtures back to AIs. Collision filters encode group,
 * category and mask bits through collType. getRay and getAABB fill and return the shared
 * tmpAIList, so each query replaces the previous result.
 */
package com.selrator.physics;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;
import com.selrator.math.XM;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_BodyDef;
import com.selrator.td.ai.Actors;
import com.selrator.td.ai.Spatial;
import com.selrator.td.proc.Health;
import com.selrator.td.proc.Targeting;

import java.util.ArrayList;
import java.util.Iterator;

public class Physics {
	
	public static class PhysD {
		public static float updateTime = 0;
		
		public static World world;
		public static BitmapFont font;
		/**
		 * Shared result list returned by getRay and getAABB; callers must copy it before running
		 * the next query.
		 */
		public static ArrayList<AI> tmpAIList = new ArrayList<AI>();
		public static ArrayList<Fixture> tmpFixList = new ArrayList<Fixture>();
		public static ArrayList<Body> tmpBodyList = new ArrayList<Body>();
		public static Body tmpBody = null;
		public static Fixture tmpFix = null;
	}

	public static void init() {
		// Zero gravity with sleeping allowed, suiting a top-down world.
		PhysD.world = new World(new Vector2(0,0), true);
		// Every callback is empty; contacts are read afterwards by polling the world's contact
		// list in Collision.update.
		PhysD.world.setContactListener(new ContactListener() {

			@Override
			public void beginContact(Contact contact) {
				
			}
			
			@Override
			public void endContact(Contact contact) {	
			}
			
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {	
			}
			
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}
	

	public static void gameLoop() {
		// Fixed 0.016 s step (about 60 Hz) with 8 velocity and 3 position iterations, independent
		// of real frame time.
		PhysD.world.step(0.016f, 8, 3);	
	}
	
	//BODY STUFF
	
	public static void aiBody(AI ai, Spatial spatial) {
		AI_BodyDef info = ai.bodyDef;
		BodyDef bd = new BodyDef();
		bd.position.set(spatial.pos);
		bd.linearVelocity.set(spatial.vel);
		bd.angularVelocity = spatial.velR;
		// Spatial.rot is held in degrees and Box2D expects radians.
		bd.angle = (float) XM.deg2rad(spatial.rot);
		
		bd.linearDamping = info.drag;
		bd.angularDamping = info.dragR;
		
		// bodyType 0 is dynamic, 1 static, 2 kinematic; any other value keeps BodyDef's default
		// type.
		switch(info.bodyType){
		case (0): bd.type = BodyDef.BodyType.DynamicBody; bd.fixedRotation = false;  break;
		case (1): bd.type = BodyDef.BodyType.StaticBody;  break;
		case (2): bd.type = BodyDef.BodyType.KinematicBody; bd.fixedRotation = false; break;
		default: 
		}
		
		bd.allowSleep = true;
		
		Body body  = PhysD.world.createBody(bd);
		
		
		FixtureDef fd = new FixtureDef();
		
		
		if(info.shape == 0){//0 is a circle, anything else a polygon
		
			CircleShape shape = new CircleShape();
			// size.x is used as the diameter.
			shape.setRadius(spatial.size.x/2);
			
			fd.shape = shape;
			fd.isSensor = info.isSensor; 
			fd.density = info.density; 
			
			fFilter(fd, info.collGroup, info.collCategory, al2ar(info.collTypes));
			
			body.createFixture(fd);
			
			// Box2D copies the shape into the fixture, so the native shape can be freed right
			// after createFixture.
			shape.dispose();
			
		}else{

			PolygonShape shape = new PolygonShape();
			// info.shape doubles as the side count for createShape, which returns the same object
			// it is given.
			shape = createShape(shape, info.shape, spatial.size);
					
			fd.shape = shape;
			fd.isSensor = info.isSensor; 
			fd.density = info.density; 
		
			fFilter(fd, info.collGroup, info.collCategory, al2ar(info.collTypes));
			
			body.createFixture(fd);
			
			shape.dispose();

		}
		
		// The user data must be set for getAI, and therefore for Collision and the queries, to
		// find this AI.
		setAI(body, ai);
		ai.body = body;
		
		/**
		 * joins the body to the body of the actor at 0,0
		 */
		if(info.isJointBG){
			RevoluteJointDef rjd = new RevoluteJointDef();
			// The joint anchor is this body's own position, so the body pivots in place against
			// the other body.
			rjd.initialize(Actors.get(0.0, 0.0).body, body, body.getPosition());
			PhysD.world.createJoint(rjd);
		}
	}
	
	public static void setSpatial(Body body, Spatial spatial) {
		body.setTransform(spatial.pos, (float) XM.deg2rad(spatial.rot));
		body.setLinearVelocity(spatial.vel);
		body.setAngularVelocity(spatial.velR);
	}

	public static void setAI(Body body, AI ai) {
		body.setUserData(ai);
	}
	
		
	
	public static AI getAI(Body body) {

		return (AI) body.getUserData();
	}
	
	/**
	 * sides == 1 gives a rectangle, sides >= 2 a regular polygon, held to Box2D's 3 to 8 vertices;
	 * any other value leaves the shape unchanged
	 */
	public static PolygonShape createShape(PolygonShape polygonShape, int sides, Vector2 scale){
		// The rectangle runs from x 0 to scale.y and spans scale.x across, so the origin sits at
		// one short edge; size (2,4) gives (0,1), (0,-1), (4,-1), (4,1).
		if(sides == 1){ //rectangle
			Vector2 [] vertices = {
					new Vector2(0,scale.x/2), 
					new Vector2(0,-scale.x/2), 
					new Vector2(scale.y,-scale.x/2), 
					new Vector2(scale.y, scale.x/2)
				};
			
			polygonShape.set(vertices); //	in the order given.
		}

		if(sides >= 2){ //general shape	
			
			// Box2D polygons need 3 to 8 vertices, so 2 becomes a triangle and 10 becomes an
			// octagon.
			sides = XM.bound(sides, 3, 8);
			Vector2[] vertices = new Vector2[sides];
			
			float angleStep = (float) ((2*Math.PI) / sides);
			// The half-step offset starts the vertices between the axes; 4 sides puts them at 45,
			// 135, 225 and 315 degrees, giving an axis-aligned rectangle with scale.y along x and
			// scale.x along y.
			float angle = angleStep / 2;
			for(int i = 0; i < sides; i ++){
				vertices[i] = new Vector2((float) (scale.y/2*Math.cos(angle)), (float) (scale.x/2*Math.sin(angle))); 
				angle += angleStep;
				
			}
			
			polygonShape.set(vertices); //in counter clockwise order
			
			return polygonShape;

		}
		
		return polygonShape;
	}
	
	/**
	 * Destroys bodies without an AI and bodies whose AI is dead. Box2D forbids destroying bodies
	 * during a world step or callback, so call this outside gameLoop.
	 */
	public static void cleanBodies() {
		Body body;
		Array<Body> bodyArray = new Array<Body>();
		PhysD.world.getBodies(bodyArray);
		Iterator<Body> bodies = bodyArray.iterator();

		while(bodies.hasNext()){
			body = bodies.next();
			
			if(body != null){
				if(body.getUserData() == null){
					disposebody(body); //if no ai attached
				}else{
					if(Health.isDead(getAI(body))) disposebody(body); //if ai dead disposed
				}
					
			}
			
		}
	}
	
	public static void aiTurn(AI ai, AI targetAi) {
		Body body = ai.body;

		//physics attributes set here

		
		double torque = ai.stats.phyAgility().x() * 0.0018f * ai.body.getMass();			
		body.applyTorque((float) (XM.bound(XM.relAngD(XM.rad2deg(ai.body.getAngle()), Targeting.tAngle(ai, targetAi)),-30.0,30.0)*torque), true);

	}
	
	public static void aiMoveForward(AI ai) {


		//physics attributes set here
		ai.body.applyForceToCenter(XM.mult(XM.rad2vec2(ai.body.getAngle()), 
													ai.stats.phySpeed().x() * ai.body.getMass() * 0.4f), true);

	}
	
	public static void disposebody(Body body) {
		
		// The user data is cleared first, so any remaining reference to this body yields null from
		// getAI.
		if(body != null) body.setUserData(null);
		PhysD.world.destroyBody(body);
		
	}
	
	//FILTER STUFF
	
	public static short collType(int exp) {
		// A positive exponent gives 2^exp and any other gives -(2^|exp|); 3 gives 8, -2 gives -4
		// and 0 gives -1, and 15 wraps to -32768 in a short.
		short colltype;
		
		if(exp > 0){
			colltype = (short) Math.pow(2, exp);
		}else{
			colltype = (short) -Math.pow(2, Math.abs(exp));		
		}

		return colltype;
	}
	
	private static void fFilter(FixtureDef fd, int group, int category, int[] collTypes){
		fixtureFilter(fd, group, category);
		fFilterAddMask(fd, collTypes);
	}
	
	public static void fFilterAddMask(FixtureDef fd, int mask) {
		
		// Clearing the default before the first OR means the listed types replace
		// collide-with-everything instead of being added to it.
		if(fd.filter.maskBits == -1) fd.filter.maskBits = 0; //-1 is default, maskBits is shared across all collTypes
		

		fd.filter.maskBits = (short) (fd.filter.maskBits | collType(mask));
		
	}

	/**
	 * for adding multiple masks without wrting an additional line
	 */
	public static void fFilterAddMask(FixtureDef fd, int[] mask) {
		if(fd.filter.maskBits == -1) fd.filter.maskBits = 0; //-1 is default, maskBits is shared across all collTypes
		
		// Each type is ORed in; [1, 3] gives 2 | 8 = 10.
		for(int j = 0; j < mask.length; j ++){
			fd.filter.maskBits = (short) (fd.filter.maskBits | collType(mask[j]));
		}
	}
	
	public static int[] al2ar(ArrayList<Integer> array) {
		int len = array.size();
		int[] newArr = new int[len];
		for(int i = 0; i < len; i ++){
			newArr[i] = array.get(i);
		}
		return newArr;
	}

	public static void fixtureFilter(FixtureDef fd, int group, int category) {
	
		// In Box2D, fixtures sharing a negative groupIndex never collide; collType turns group 0
		// or below into a negative value.
		fd.filter.groupIndex = collType(group);
		fd.filter.categoryBits = collType(category);

	}
	
	//RAYCAST STUFF
	
	public static RayCastCallback callbackRAY = new RayCastCallback() {

		@Override
		public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
			// Returning 0 ends the raycast at the first reported fixture, which Box2D does not
			// promise is the closest, so the list holds at most one entry, and that entry is null
			// for a body without an AI.
			PhysD.tmpAIList.add(getAI(fixture.getBody()));
			
			return 0;
		}
	};
	
	public static ArrayList<AI> getRay(Vector2 begin, Vector2 end){
		
		PhysD.tmpAIList.clear();
		PhysD.world.rayCast(callbackRAY, begin, end);

		
		return PhysD.tmpAIList;
	}
	
	//AOE STUFF
	
	public static QueryCallback callbackAOE = new QueryCallback() {
		
		@Override
		public boolean reportFixture(Fixture fixture) {
			// Returning true continues the query, so every fixture whose bounding box overlaps the
			// region is added, including null for bodies without an AI.
			PhysD.tmpAIList.add(getAI(fixture.getBody()));
	
			return true;
		}
	};
	
	public static ArrayList<AI> getAABB(Vector2 aoeAABB, float f) {
		// Builds a square that extends f on each side of the point.
		return getAABB(aoeAABB.x - f, aoeAABB.y - f, 
						aoeAABB.x + f, aoeAABB.y + f);
	}

	
	public static ArrayList<AI> getAABB(double x1, double y1, double x2, double y2){
		
		PhysD.tmpAIList.clear();
		PhysD.world.QueryAABB(callbackAOE, (float) x1, (float) y1, (float) x2, (float) y2);
		
			
		return PhysD.tmpAIList;
	}

	
}
