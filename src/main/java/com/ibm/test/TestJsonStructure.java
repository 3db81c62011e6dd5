/*
 * Builds four Query objects in memory, serializes the array to JSON with JavaToJson and prints it,
 * then reads the first element back into a Query with JsonToJava. That Query's root criterion and
 * root URI are then passed to FilterNodeHelper.convertCriterionToFilter. The first query is the
 * full case, with a class URI, three property names, a root criterion and a five-step navigation
 * chain. The other three cover a root given by instance identifier, the same root with properties,
 * and a query holding only a handle. Each checked failure from reflection, class lookup, I/O or
 * criterion parsing is caught and only its stack trace is printed.
 */
package com.ibm.test;

import com.ibm.gs.helpers.FilterNodeHelper;
import com.ibm.gs.parser.filter.ParseException;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.dto.RootNode;
import com.ibm.json.JavaToJson;
import com.ibm.json.JsonToJava;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.jvm.util.ByteArrayOutputStream;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class TestJsonStructure {

	public static void main(String[] args)  {
 
		 Query[] query = new Query[4];
		                
        //root node definition
        query[0] = new Query();
        RootNode r1 = new RootNode();
        query[0].setRoot(r1);

        String rootURI = "cim:Area";
        r1.setRootNodeURI(rootURI);

        String props[] ={"cim:IdentifiedObject.name", "rdf:type", "cim:IdentifiedObject.description"};
        
        // Criteria quote both the property name and the value, so this becomes
        // 'cim:IdentifiedObject.name' eq 'Area A'.
        String crit = "'"+props[0]+"' eq 'Area A'";
    
        r1.setProperties(props);
        r1.setRootCriterion(crit);

        // The five steps run in order from the root: Area to production unit, to a second
        // production unit, to work equipment, to measurement, to measurement value; only the first
        // two carry a criterion.
        Navigation[] nav = new Navigation[5];
        query[0].setNavigations(nav);

        //First Navigation node
        nav[0] = new Navigation();
        String assocURI = "cim:PhysicalEntity.Contains_PhysicalEntity";
        nav[0].setAssociationURI(assocURI);
        nav[0].setAssociationType("cim:ProductionUnit");
        crit = "'"+props[0]+"' eq 'Gullfaks B'";
        nav[0].setNavCriterion(crit);
        
        //second Navigation node
        nav[1] = new Navigation();
        nav[1].setAssociationType("cim:ProductionUnit");
        assocURI = "cim:PhysicalEntity.Contains_PhysicalEntity"; 
        nav[1].setAssociationURI(assocURI);
        crit = "'"+props[0]+"' eq 'System 13'";
        nav[1].setNavCriterion(crit);
        
        //Third Navigation node
        nav[2] = new Navigation();
        nav[2].setAssociationType("cim:WorkEquipment");
        assocURI = "cim:WorkCenter.Contains_Equipment"; 
        nav[2].setAssociationURI(assocURI);

        // Fourth Navigation node
        nav[3] = new Navigation();
        nav[3].setAssociationType("cim:Measurement");
        assocURI = "cim:WorkEquipment.measurement"; 
        nav[3].setAssociationURI(assocURI);
        
        //fifth Navigation node
        nav[4] = new Navigation();
        nav[4].setAssociationType("cim:MeasurementValue");
        assocURI = "cim:Measurement.HasA_MeasurementValue"; 
        nav[4].setAssociationURI(assocURI);
       
      
        query[1]= new Query();
        RootNode r2 = new RootNode();
        query[1].setRoot(r2);
        // The root here is an instance identifier rather than a class URI, and no properties or
        // criterion are set; the Java literal's double backslash is a single backslash in the
        // string.
        r2.setRootNodeURI("2D22E8BB90034346B3733FF0930B8E46\\000001B2");
        
        query[2]= new Query();
        RootNode r3 = new RootNode();
        query[2].setRoot(r3);
        r3.setRootNodeURI("2D22E8BB90034346B3733FF0930B8E46\\000001B2");
        r3.setProperties(props);
        
        query[3]= new Query();
        // This query has a handle and nothing else, so it has no root.
        query[3].setHandle(1000L);
        
        
        try{
        	//convert objects to JSON
        	ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The JSONArray cast relies on the input being a Java array, so each Query becomes one
            // array element in order.
            JSONArray jsonar =(JSONArray) JavaToJson.serialize(query);
            jsonar.serialize(bos,true);
            String jsonString =bos.toString();
            System.out.println("\nJSON String for Query : \n\n"+jsonString);
            
            //now convert JSONobject to Java objects 
			Query result = (Query) JsonToJava.deserialize((JSONObject)jsonar.get(0), Class.forName("com.ibm.gs.util.dto.Query"));
            
			// Only the first query is read back, because it is the only one with a root criterion;
			// a malformed criterion surfaces as the ParseException caught below.
			FilterNodeHelper.convertCriterionToFilter(result.getRoot().getRootCriterion(), result.getRoot().getRootNodeURI());
			
			
	       
			System.out.println("\n\n Query test");
			System.out.println("Test Complete");
			
        }catch(IllegalArgumentException  | IntrospectionException | IllegalAccessException | InvocationTargetException e){
			e.printStackTrace();
		}catch(ClassNotFoundException cfe){
			cfe.printStackTrace();
		}catch(IOException io){
			io.printStackTrace();
		}catch(ParseException pe){
			pe.printStackTrace();
		
		}




        
	}

}
