/*
 * Prints sample JSON request bodies for delete, insert and update operations by building DTOs and
 * serializing each array through toJSONString. The delete body is also parsed back with
 * JSONArray.parse, and each element is rebuilt into a Delete by JsonToJava so its URIs can be
 * printed. One Insert is serialized four times, and its InstanceDetail is changed between calls.
 * The four outputs show the class URI alone, then plain properties, then associations alone, then
 * both. One Update is then serialized twice, first with one new/old property pair and then with
 * two.
 */
package com.ibm.test;

import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.gs.util.dto.Update;
import com.ibm.json.JavaToJson;
import com.ibm.json.JsonToJava;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.jvm.util.ByteArrayOutputStream;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class TestLifeCycleAPI {
	public static void main(String[] args){

		try {

			System.out.println("Delete Operation Input");
			
			String[] uris ={
					"2D22E8BB90034346B3733FF0930B8E46\\000001B2",
					"2D22E8BB90034346B3733FF0930B8E46\\000001B3",
					"2D22E8BB90034346B3733FF0930B8E46\\000001B4"};
			// A single Delete carries all three instance URIs in one array, rather than one Delete
			// per URI.
			Delete[] delete = {new Delete()};
			delete[0].setInstanceURI(uris);
			
			String dlt_json = toJSONString(delete);
			System.out.println("Delete String :: \n\n"+dlt_json+"\n");
			JSONArray dlt_ar = JSONArray.parse(dlt_json);
			
                        // The array is resized to however many elements were parsed, here one, so
                        // the loop checks that the printed JSON round-trips back into Delete
                        // objects.
                        delete = new Delete[dlt_ar.size()];
                        for(int i=0;i<dlt_ar.size();i++){
            	   	// The target class is looked up by name, so a wrong name ends in the
            	   	// ClassNotFoundException handler at the end of main.
            	   	delete[i] = (Delete)JsonToJava.deserialize((JSONObject)dlt_ar.get(i), Class.forName("com.ibm.gs.util.dto.Delete"));
                    System.out.println("URI :: "+Arrays.toString(delete[i].getInstanceURI()));
                        }

                        
                        
                        System.out.println("Insert Operation Input");

		         Insert[] insert = {new Insert()};
        insert[0].setUri("cim:Area");
        // This first serialization runs before any details are attached, which is why its output
        // holds only the class URI.
        String json = toJSONString(insert);
        System.out.println("Insert String(only class URI) :: \n\n"+json+"\n");

        InstanceDetail ins_detail = new InstanceDetail();
        insert[0].setNewDetails(ins_detail);

        PropValue[] details ={new PropValue(),new PropValue()};
        ins_detail.setDetails(details);

        details[0].setPropertyURI("cim:IdentifiedObject.name");
        details[0].setValue("Area_Test1");
        details[1].setPropertyURI("cim:IdentifiedObject.description");
        details[1].setValue("created Test area for practice");

    	json = toJSONString(insert);
        System.out.println("Insert String(only property) :: \n\n"+json+"\n");

        // Details are cleared so this output shows associations alone; the same details array is
        // set again afterwards for the combined output.
        ins_detail.setDetails(null);
        PropValue[] assocs ={new PropValue()};
        ins_detail.setAssocs(assocs);

        assocs[0].setPropertyURI("cim:PhysicalEntity.Contains_PhysicalEntity");
        // An association value names a target instance by identifier, not by class URI.
        assocs[0].setValue("EBC4178D2D5A4A6AABA86B0473AA1A59\\00000002");
        
        json = toJSONString(insert);
        System.out.println("Insert String(only assocs) :: \n\n"+json+"\n");
        
        ins_detail.setDetails(details);
        
        json = toJSONString(insert);
        System.out.println("Insert String(all properties/assocs) :: \n\n"+json+"\n");
        

        System.out.println("Update Operation Input");
        
        // An Update pairs new details with old details for one instance URI; the old values are
        // the ones used in the insert example, and the new values replace them.
        Update[] update = {new Update()};
        InstanceDetail new_details = new InstanceDetail();

        update[0].setNewDetails(new_details);

        PropValue[] new_upd_prop ={new PropValue()};

        new_details.setDetails(new_upd_prop);
        
        
        InstanceDetail old_details = new InstanceDetail();
        update[0].setOldDetails(old_details);

        PropValue[] old_upd_prop ={new PropValue()};
        update[0].setUri("2D22E8BB90034346B3733FF0930B8E46\\000001B2");

        old_details.setDetails(old_upd_prop);

        new_upd_prop[0].setPropertyURI("cim:IdentifiedObject.name");
        new_upd_prop[0].setValue("Area_Test1 _ updated");

        old_upd_prop[0].setPropertyURI("cim:IdentifiedObject.name");
        old_upd_prop[0].setValue("Area_Test1");

        json = toJSONString(update);
        System.out.println("Update String(only  single properties) :: \n\n"+json+"\n");


       
        PropValue[]  details1 = {new PropValue(),new PropValue()};
        // Both detail arrays are replaced with two-entry arrays that keep the same property order,
        // name first and then description, so the new and old entries line up by index.
        update[0].getNewDetails().setDetails(details1);
        details1[0].setPropertyURI("cim:IdentifiedObject.name");
        details1[0].setValue("Area_Test1 -- updated");
        details1[1].setPropertyURI("cim:IdentifiedObject.description");
        details1[1].setValue("created Test area for practice -- updated");

        PropValue[]  details2 = {new PropValue(),new PropValue()};
        update[0].getOldDetails().setDetails(details2);
        details2[0].setPropertyURI("cim:IdentifiedObject.name");
        details2[0].setValue("Area_Test1");
        details2[1].setPropertyURI("cim:IdentifiedObject.description");
        details2[1].setValue("created Test area for practice");
        
        json = toJSONString(update);
        System.out.println("Update String(multiple properties) :: \n\n"+json+"\n");


        
		} catch (IllegalArgumentException | IntrospectionException | IllegalAccessException
				| InvocationTargetException | IOException  e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The JSONArray cast expects requests to serialize to a JSON array, which holds here because
	 * every caller passes a Java array of DTOs. The output is written with the verbose flag into
	 * an in-memory stream and returned as a string.
	 */
	public static String toJSONString(Object requests)
			throws IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException, IOException{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		JSONArray jsonar =(JSONArray) JavaToJson.serialize(requests);
		jsonar.serialize(bos,true);
		return bos.toString();
	}
	
	
	
}
