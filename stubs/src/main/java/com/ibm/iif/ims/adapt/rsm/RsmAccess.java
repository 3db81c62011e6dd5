/*
 * Stand-in for IIF's RSM model server client (com.ibm.iif.ims.adapt.rsm.RsmAccess), written from its
 * callers in this project (RSMAccessWorker, GenericServiceWorker). It answers from one in-memory model
 * per JVM, shared by every RsmAccess object, loaded from the data file rsm-model.txt (see RsmModel).
 * Results longer than a page (100 rows) are handed out a page at a time: the first page with a response
 * handle, the rest through getNext(handle).
 */
package com.ibm.iif.ims.adapt.rsm;

import com.ibm.DAFIdentifiers.ResourceID;
import com.ibm.iif.ims.adapt.rsm.RsmModel.Instance;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.AssociationSpecificationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ClassInformationDto;
import com.ibm.iif.ims.adapt.rsm.dto.ContextNavigationDto;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InformationTripletDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDtoList;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesForClassReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceHandleDto;
import com.ibm.iif.ims.adapt.rsm.dto.JoinInstanceRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iif.ims.adapt.rsm.exception.SessionTimeoutException;
import com.ibm.swservices.exception.InvalidRequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RsmAccess {

	/** Rows of a result handed out at a time. */
	private static final int PAGE_SIZE = 100;

	/** The join type that callers ask for, the only one served: rows only where each navigation leads somewhere. */
	private static final int INNER_JOIN = 0;

	/** A response handle not used for this long is dropped. */
	private static final long HANDLE_TIMEOUT_MILLIS = 10 * 60 * 1000L;

	private static final RsmModel MODEL = RsmModel.load("rsm-model.txt");

	private static final Map<Long, Pages> HANDLES = new HashMap<Long, Pages>();

	private static long lastHandle = 0;

	/** The rest of a result: PropertyValueDto rows, or InstanceValueRespDto rows of a join. */
	private static final class Pages {
		final List<?> rows;
		final boolean join;
		int next;
		long lastUse = System.currentTimeMillis();

		Pages(List<?> rows, boolean join) {
			this.rows = rows;
			this.join = join;
		}
	}

	/** The class marker (rdfs:Class) for a class URI, the class of an instance. */
	public String getType(String uri) throws InvalidRequestException {
		synchronized (MODEL) {
			return MODEL.classes.containsKey(uri) ? RsmModel.CLASS_MARKER : MODEL.instance(uri).type;
		}
	}

	public String getURI(ResourceID rid) throws InvalidRequestException {
		String uri = rid == null ? null : rid.toString();
		synchronized (MODEL) {
			return MODEL.instance(uri).uri;
		}
	}

	public ClassInformationDto getSpecificClassProperties(String classURI) throws InvalidRequestException {
		synchronized (MODEL) {
			List<String> properties = MODEL.rsmClass(classURI).properties;
			InformationTripletDto[] triplets = new InformationTripletDto[properties.size()];
			for (int i = 0; i < triplets.length; i++) {
				triplets[i] = new InformationTripletDto();
				triplets[i].setUri(properties.get(i));
			}
			ClassInformationDto info = new ClassInformationDto();
			info.setProperties(triplets);
			return info;
		}
	}

	public PropertyValueDto[] getInstanceProperties(InstancePropertiesReqDtoList requests)
			throws InvalidRequestException {
		synchronized (MODEL) {
			List<InstancePropertiesReqDto> list = requests.getRequests();
			PropertyValueDto[] values = new PropertyValueDto[list.size()];
			for (int i = 0; i < values.length; i++) {
				values[i] = MODEL.propertyValues(MODEL.instance(list.get(i).getInstanceURI()),
						list.get(i).getPropertiesURI(), null);
			}
			return values;
		}
	}

	public InstanceValuesHandleDto getInstanceValueForClass(InstanceValuesForClassReqDto request)
			throws InvalidRequestException {
		List<PropertyValueDto> rows = new ArrayList<PropertyValueDto>();
		synchronized (MODEL) {
			String classURI = MODEL.rsmClass(request.getClassName()).uri;
			for (Instance inst : MODEL.instances.values()) {
				if (inst.type.equals(classURI) && MODEL.matches(inst, request.getFilterNodeDto())) {
					rows.add(MODEL.propertyValues(inst, request.getPropertyNames(), null));
				}
			}
		}
		return firstPage(new InstanceValuesHandleDto(), rows);
	}

	public InstanceValuesHandleDto getAssociatedInstanceValues(AssociatedInstanceValuesReqDto request)
			throws InvalidRequestException {
		List<PropertyValueDto> rows = new ArrayList<PropertyValueDto>();
		synchronized (MODEL) {
			if (request.getType() != null) {
				MODEL.rsmClass(request.getType());
			}
			Instance from = MODEL.instance(request.getFromURI());
			for (Instance to : MODEL.associated(from, request.getAssociationName(), request.getType(),
					request.getFilter())) {
				rows.add(MODEL.propertyValues(to, request.getPropertyNames(), request.getAssociationName()));
			}
		}
		return firstPage(new InstanceValuesHandleDto(), rows);
	}

	/**
	 * The rows of a join along the navigations: each row holds the instance of the first join's class
	 * and one instance for each navigation, reached by its association. Filters of a navigation: the
	 * first applies to its right class; the second, given on the first navigation only, to the root class.
	 */
	public JoinInstanceHandleDto getJoinValues(ContextNavigationDto[] navigations) throws InvalidRequestException {
		List<InstanceValueRespDto> rows = new ArrayList<InstanceValueRespDto>();
		synchronized (MODEL) {
			if (navigations == null || navigations.length == 0 || navigations[0].getJoinDto() == null) {
				throw new InvalidRequestException("A join needs at least one navigation");
			}
			String rootClass = MODEL.rsmClass(navigations[0].getJoinDto().getClassURI()).uri;
			FilterNodeDto rootFilter = filter(navigations[0], 1);
			List<List<Instance>> paths = new ArrayList<List<Instance>>();
			for (Instance inst : MODEL.instances.values()) {
				if (inst.type.equals(rootClass) && MODEL.matches(inst, rootFilter)) {
					List<Instance> path = new ArrayList<Instance>();
					path.add(inst);
					paths.add(path);
				}
			}
			for (int i = 0; i < navigations.length; i++) {
				JoinDto join = navigations[i].getJoinDto();
				if (join == null || join.getJoinType() != INNER_JOIN) {
					throw new InvalidRequestException("Navigation " + i + " of the join has no JoinDto of type 0");
				}
				if (join.getRightClassURI() != null) {
					MODEL.rsmClass(join.getRightClassURI());
				}
				MODEL.association(join.getClassURI(), join.getJoinURI());
				List<List<Instance>> longer = new ArrayList<List<Instance>>();
				for (List<Instance> path : paths) {
					for (Instance to : MODEL.associated(path.get(path.size() - 1), join.getJoinURI(),
							join.getRightClassURI(), filter(navigations[i], 0))) {
						List<Instance> next = new ArrayList<Instance>(path);
						next.add(to);
						longer.add(next);
					}
				}
				paths = longer;
			}
			for (List<Instance> path : paths) {
				PropertyValueDto[] levels = new PropertyValueDto[path.size()];
				levels[0] = MODEL.propertyValues(path.get(0), navigations[0].getJoinDto().getLeftPropertiesURI(), null);
				for (int i = 1; i < levels.length; i++) {
					JoinDto join = navigations[i - 1].getJoinDto();
					levels[i] = MODEL.propertyValues(path.get(i), join.getRightPropertiesURI(), join.getJoinURI());
				}
				InstanceValueRespDto row = new InstanceValueRespDto();
				row.setPropertyValueDto(levels);
				rows.add(row);
			}
		}
		return firstPage(new JoinInstanceHandleDto(), rows);
	}

	/** The next page of a result handed out with a response handle. */
	public Object getNext(long handle) throws InvalidRequestException, SessionTimeoutException {
		Pages pages;
		synchronized (HANDLES) {
			pages = HANDLES.get(Long.valueOf(handle));
			if (pages == null || System.currentTimeMillis() - pages.lastUse > HANDLE_TIMEOUT_MILLIS) {
				HANDLES.remove(Long.valueOf(handle));
				if (handle <= 0 || handle > lastHandle) {
					throw new InvalidRequestException("Unknown response handle " + handle);
				}
				throw new SessionTimeoutException("Response handle " + handle + " has been used up or has expired");
			}
			pages.lastUse = System.currentTimeMillis();
			Object resp = pages.join ? new JoinInstanceRespDto() : new InstanceValueRespDto();
			if (!nextPage(pages, resp)) {
				HANDLES.remove(Long.valueOf(handle));
			}
			return resp;
		}
	}

	/** Creates an instance of the class, with the properties and associations given; returns its new URI. */
	public String createAndAssociate(String classURI, PropertyValueDto properties,
			AssociationSpecificationDto[] associations) throws InvalidRequestException {
		synchronized (MODEL) {
			Instance probe = new Instance(null, MODEL.rsmClass(classURI).uri);
			checkProperties(probe, properties);
			checkLinks(probe, associations);
			Instance inst = MODEL.create(classURI);
			setValues(inst, properties);
			link(inst, associations);
			return inst.uri;
		}
	}

	/**
	 * Replaces the old property values (which must be the instance's current ones) and associations
	 * (which must exist) of an instance with the new ones.
	 */
	public boolean updateInstance(String uri, PropertyValueDto newProperties,
			AssociationSpecificationDto[] newAssociations, PropertyValueDto oldProperties,
			AssociationSpecificationDto[] oldAssociations) throws InvalidRequestException {
		synchronized (MODEL) {
			Instance inst = MODEL.instance(uri);
			checkProperties(inst, oldProperties);
			checkProperties(inst, newProperties);
			if (oldProperties != null) {
				for (int i = 0; i < oldProperties.getPropertyName().length; i++) {
					String now = inst.values.get(oldProperties.getPropertyName()[i]);
					String old = oldProperties.getPropertyValue()[i];
					if (now == null ? old != null : !now.equals(old)) {
						throw new InvalidRequestException("The value of " + oldProperties.getPropertyName()[i]
								+ " of " + uri + " is not " + old);
					}
				}
			}
			Instance[] oldLinked = new Instance[oldAssociations == null ? 0 : oldAssociations.length];
			for (int i = 0; i < oldLinked.length; i++) {
				oldLinked[i] = MODEL.checkLink(inst, oldAssociations[i].getAssociationURI(),
						oldAssociations[i].getAssociatedInstanceURI());
				if (!inst.linked(oldAssociations[i].getAssociationURI()).contains(oldLinked[i].uri)) {
					throw new InvalidRequestException(uri + " is not associated to " + oldLinked[i].uri + " by "
							+ oldAssociations[i].getAssociationURI());
				}
			}
			checkLinks(inst, newAssociations);
			if (oldProperties != null) {
				for (int i = 0; i < oldProperties.getPropertyName().length; i++) {
					inst.values.remove(oldProperties.getPropertyName()[i]);
				}
			}
			setValues(inst, newProperties);
			for (int i = 0; i < oldLinked.length; i++) {
				MODEL.unlink(inst, oldAssociations[i].getAssociationURI(), oldLinked[i]);
			}
			link(inst, newAssociations);
			return true;
		}
	}

	/** Deletes an instance and its associations in both directions. */
	public boolean deleteInstance(String uri) throws InvalidRequestException {
		synchronized (MODEL) {
			MODEL.delete(MODEL.instance(uri));
			return true;
		}
	}

	private static void checkProperties(Instance inst, PropertyValueDto properties) throws InvalidRequestException {
		if (properties != null) {
			String[] names = properties.getPropertyName();
			String[] values = properties.getPropertyValue();
			if (names == null || values == null || names.length != values.length) {
				throw new InvalidRequestException("Property names and values do not pair up");
			}
			for (int i = 0; i < names.length; i++) {
				MODEL.property(inst, names[i]);
			}
		}
	}

	private static void setValues(Instance inst, PropertyValueDto properties) {
		if (properties != null) {
			for (int i = 0; i < properties.getPropertyName().length; i++) {
				if (properties.getPropertyValue()[i] == null) {
					inst.values.remove(properties.getPropertyName()[i]);
				} else {
					inst.values.put(properties.getPropertyName()[i], properties.getPropertyValue()[i]);
				}
			}
		}
	}

	private static void checkLinks(Instance inst, AssociationSpecificationDto[] associations)
			throws InvalidRequestException {
		if (associations != null) {
			for (int i = 0; i < associations.length; i++) {
				MODEL.checkLink(inst, associations[i].getAssociationURI(), associations[i].getAssociatedInstanceURI());
			}
		}
	}

	private static void link(Instance inst, AssociationSpecificationDto[] associations) throws InvalidRequestException {
		if (associations != null) {
			for (int i = 0; i < associations.length; i++) {
				MODEL.link(inst, associations[i].getAssociationURI(), associations[i].getAssociatedInstanceURI());
			}
		}
	}

	private static FilterNodeDto filter(ContextNavigationDto navigation, int index) {
		FilterNodeDto[] filters = navigation.getFilterNodeDto();
		return filters != null && filters.length > index ? filters[index] : null;
	}

	/**
	 * Fills first, a JoinInstanceHandleDto or an InstanceValuesHandleDto, with the first page of the rows
	 * and the response handle of the rest, -1 when the page holds them all.
	 */
	private static <T> T firstPage(T first, List<?> rows) {
		Pages pages = new Pages(rows, first instanceof JoinInstanceHandleDto);
		long handle = nextPage(pages, first) ? register(pages) : -1;
		if (first instanceof JoinInstanceHandleDto join) {
			join.setResponseHandle(handle);
		} else {
			((InstanceValuesHandleDto) first).setResponseHandle(handle);
		}
		return first;
	}

	/**
	 * Fills resp, a JoinInstanceRespDto for a join's rows, else an InstanceValueRespDto, with the next
	 * page of the rows and whether more is to come.
	 * 
	 * @return whether more is to come
	 */
	private static boolean nextPage(Pages pages, Object resp) {
		int from = pages.next;
		pages.next = Math.min(pages.rows.size(), from + PAGE_SIZE);
		List<?> page = pages.rows.subList(from, pages.next);
		boolean more = pages.next < pages.rows.size();
		if (resp instanceof JoinInstanceRespDto join) {
			join.setInstanceValueRespDto(page.toArray(new InstanceValueRespDto[0]));
			join.setMoreToCome(more);
		} else {
			((InstanceValueRespDto) resp).setPropertyValueDto(page.toArray(new PropertyValueDto[0]));
			((InstanceValueRespDto) resp).setMoreToCome(more);
		}
		return more;
	}

	private static long register(Pages pages) {
		synchronized (HANDLES) {
			long now = System.currentTimeMillis();
			for (Iterator<Pages> it = HANDLES.values().iterator(); it.hasNext();) {
				if (now - it.next().lastUse > HANDLE_TIMEOUT_MILLIS) {
					it.remove();
				}
			}
			HANDLES.put(Long.valueOf(++lastHandle), pages);
			return lastHandle;
		}
	}
}
