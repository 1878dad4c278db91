/*
 * Arranges child views left to right in rows, starting a new row when the next child, with its
 * margins and the horizontal spacing, would pass the inner width, or when the row already holds
 * maxItemsPerRow children, and stopping after maxRows rows. onMeasure measures every child and
 * adds up row widths and heights to size the layout. onLayout repeats the same wrapping decision
 * from those measured sizes. It stores each row's children in rows and each row's tallest child in
 * rowHeights, then places the children. Both passes cast child params to MarginLayoutParams, which
 * generateLayoutParams supplies for inflated children.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

public class FlowLayout extends ViewGroup {
    // 水平间距
    public int horizontalSpacing = 0;
    // 垂直间距
    public int verticalSpacing = 0;
    // 每行最多容纳子视图的个数
    public int maxItemsPerRow = 0;
    // 最大行数
    public int maxRows = 0;

    // 存储每一个子视图的行
    public final ArrayList rows = new ArrayList<>();
    // 存储每一行的高度
    public final ArrayList rowHeights = new ArrayList<>();

    public FlowLayout(Context context) {
        // Passing null attributes makes every styled value below fall back to its default.
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // 获得屏幕密度，用于适应不同屏幕
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // The integer indices read below are positions in the ResourceIds.FLOW_LAYOUT array. The
        // density-based defaults give 10dp of spacing, for example 20px at density 2.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.FLOW_LAYOUT, 0, 0);
        try {
            // 设置最大显示的行数
            maxRows = typedArray.getInt(13, 4);
            // 设置每行最多容纳多少个子view
            maxItemsPerRow = typedArray.getInt(2, 4);
            // 获取水平间距
            horizontalSpacing = typedArray.getDimensionPixelSize(1, (int) (density * 10.0F));
            // 获取垂直间距
            verticalSpacing = typedArray.getDimensionPixelSize(12, (int) (density * 10.0F));
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        // Children inflated from XML get margin-aware params, which both onMeasure and onLayout
        // cast to without checking.
        return new ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both lists are rebuilt on every layout pass, so stale rows from an earlier pass must be
        // cleared first.
        rows.clear();
        rowHeights.clear();

        // 总最大宽度需要减去水平方向的padding
        int parentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();

        //每一行的子元素列表
        List rowElement = new ArrayList();

        //当前行总宽度
        int rowWidth = 0;
        //当前行最大高度
        int rowHeight = 0;

        int rowNum = 0;
        int itemsCount = 0;

        // 遍历子控件
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();

            /// 1、决定是否换行
            // 1.1、这一行：行宽 + 子View宽度 + 左右Margin + 水平间距 > 最大宽度
            int newItemWidth = rowWidth + childViewWidth + (itemsCount == 0 ? 0 : horizontalSpacing) + layoutParams.leftMargin + layoutParams.rightMargin;
            // 1.2、这一行的子元素数量 >= maxItemsPerRow
            boolean lineFull = newItemWidth > parentWidth || itemsCount >= maxItemsPerRow;

            // 1.3、进行换行
            if (lineFull) {
                // 每一行的高度加入一个列表
                rowHeights.add(rowHeight);
                // 每一行元素的列表装入容器
                rows.add(rowElement);

                /// 重新计数
                rowNum++;
                // 子元素重置为空
                rowElement = new ArrayList();
                // 每一行的子控件个数重置
                itemsCount = 0;
                // 行宽重置
                rowWidth = 0;
                // 行高度重置
                rowHeight = 0;
            }

            // 1.4、如果当前行总数 >= 最大行数，则不再加入
            if (rowNum >= maxRows) {
                // Children after this point get no layout() call in this pass, so they are not
                // positioned.
                break;
            }

            /// 2、更新当前行状态并将当前子View放入行列表
            // 2.1、行宽 + 当前子View宽度 + 左右Margin + 间距（行首不加间距）
            rowWidth += childViewWidth + layoutParams.leftMargin + layoutParams.rightMargin + (itemsCount == 0 ? 0 : horizontalSpacing);
            // 2.2、更新当前行高度
            rowHeight = Math.max(rowHeight, childViewHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            // 2.3、将当前子View加入当前行列表
            rowElement.add(childView);
            // 2.4、当前行子View数量+1
            itemsCount++;
        }
        // 循环结束后仍有剩余的行，需要添加到容器中
        rows.add(rowElement);
        // The row still being filled when the loop ends is never closed inside the loop, so it is
        // added here.
        rowHeights.add(rowHeight);

        int offsetX = getPaddingLeft();
        int offsetY = getPaddingTop();

        int rowsCount = rows.size();
        for (int i = 0; i < rowsCount; i++) {

            // 获取第i行
            List row = (List) rows.get(i);
            // 第i行的最大高度
            int maxItemHeight = (int) rowHeights.get(i);
            int rowItemSize = row.size();

            // 遍历每一行的子元素
            for (int j = 0; j < rowItemSize; j++) {
                // 取出子元素
                View childView = (View) row.get(j);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();

                // All childViews are laid out from the top-left corner
                // of the FlowLayout - the start of the first line.
                int leftMargin = layoutParams.leftMargin;
                int topMargin = layoutParams.topMargin;
                // The left and top margins offset the child inside its slot. The right and bottom
                // margins only take part in the spacing.
                int left = offsetX + leftMargin;
                int top = offsetY + topMargin;
                int right = left + childView.getMeasuredWidth();
                int bottom = top + childView.getMeasuredHeight();

                // 让子控件通过布局确定位置
                childView.layout(left, top, right, bottom);

                // offsetX在一行中不断累加，控件水平间距+子view的宽度
                offsetX += childView.getMeasuredWidth() + leftMargin + layoutParams.rightMargin + horizontalSpacing;
            }
            // offsetX重置为开始
            offsetX = getPaddingLeft();
            // offsetY在每一行后+上最大高度和垂直间距
            offsetY += maxItemHeight + verticalSpacing;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension set here is provisional and is overwritten by setMeasuredDimension at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取单条流布局控件控制的模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // 获取布局控件控制的宽度
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 获取纵向控制的模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 获取纵向控制的高度
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 获得子view的数量
        int count = getChildCount();
        // 当前行数，至少1行
        int recordRow = 1;
        // 记录每一行的宽度
        int perWidth = 0;
        // 记录每一行的高度
        int perHeight = 0;
        // 记录每一行子view的个数
        int perCount = 0;
        // 记录所有行使用了多少宽度
        int lineWidthUsed = 0;
        // 记录所有行使用了多少高度
        int lineHeightUsed = 0;
        // EXACTLY表示精确的控制一个view的宽高，给当前view分配的宽高就是父view给分配的大小
        int width;
        int height;

        // 遍历子控件
        for (int i = 0; i < count; i++) {
            View childView = this.getChildAt(i);
            // measureChild takes the parent's padding off the child's spec but not the child's
            // margins. The margins are added separately just below.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            // 获得每个子view的宽高，需要加上它的上下左右margin
            int childViewWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childViewHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // 加入当前子view后的行宽
            int newLineWidth = perWidth + childViewWidth;
            // 当当前行总宽度大于父宽度 或 当前行子item的个数达到限制，即单独将其放在一行
            if (newLineWidth + (perCount == 0 ? 0 : horizontalSpacing) > widthSize - getPaddingLeft() - getPaddingRight() || perCount >= maxItemsPerRow) {
                // The loop breaks here, so the last-child step below never runs. The current row
                // is therefore added to the totals before leaving, and later children are not
                // measured.
                if (recordRow >= maxRows) {
                    // 已达最大行数，累加当前行后不再继续
                    lineWidthUsed = Math.max(perWidth, lineWidthUsed);
                    lineHeightUsed += perHeight;
                    break;
                }
                // 记录行数加一
                recordRow++;
                // 记录所有行中的最大宽度
                lineWidthUsed = Math.max(perWidth, lineWidthUsed);
                // 将当前行以下的高度累加
                lineHeightUsed += perHeight;
                // 进入下一行，重置记录的宽度
                perWidth = childViewWidth;
                // 新的一行已有当前这一个子view
                perCount = 1;
                // 每行的高度,因为另起新的一行，所以需要重新赋值
                perHeight = childViewHeight + verticalSpacing;
            } else {
                //如果没有超出总宽度，叠加宽度
                if (perCount != 0) {
                    //行内第一个子view不需要加水平间距
                    newLineWidth += horizontalSpacing;
                }
                //记录行内的宽度
                perWidth = newLineWidth;
                // 行内下一个比本行内最高类型还要高，则记录下来
                perHeight = Math.max(perHeight, childViewHeight + (recordRow > 1 ? verticalSpacing : 0));
                perCount++;
            }
            // 当是最后一个时，要将当前行的高度和宽度累加到总性的高度和宽度中
            if (i == count - 1) {
                // The open row is added only once, when the final child has been processed.
                lineHeightUsed += perHeight;
                lineWidthUsed = Math.max(perWidth, lineWidthUsed);
            }
        }
        width = getPaddingLeft() + lineWidthUsed + getPaddingRight();
        height = getPaddingTop() + lineHeightUsed + getPaddingBottom();
        // An EXACTLY spec wins. AT_MOST and UNSPECIFIED both use the computed size plus padding,
        // without capping it to the spec size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width, heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

}
